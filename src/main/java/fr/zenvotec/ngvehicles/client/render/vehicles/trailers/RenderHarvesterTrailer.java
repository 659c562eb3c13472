package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.ResourceLocation;

public class RenderHarvesterTrailer extends AbstractRenderTrailer {

    ClientProxy proxy = ((ClientProxy) NGVehicles.proxy);

    private int ticks;

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntityHarvesterTrailer) entity, partialTicks);
    }

    private void render(EntityHarvesterTrailer entity, float partialTicks) {
        this.ticks++;
        GlStateManagerHelper.rotate(270, 0, 1, 0);

        TextureManager textures = Minecraft.func_71410_x().func_110434_K();
        // A new location is built on every frame; registerModel runs only while the proxy held by
        // this class reports the model missing.
        ResourceLocation harvesterWheel = new ResourceLocation("ngvehicles",
                "models/vehicles/trailers/harvester/harvester_wheel.obj");
        if (!proxy.hasModel(harvesterWheel)) {
            proxy.registerModel(harvesterWheel);
        }

        // render harvester wheels
        GlStateManagerHelper.pushMatrix();

            GlStateManagerHelper.translate(0, 0.125, 0);

            // render the 2 large wheels for the harvester
            this.renderWheel(entity, true, 1.5F, 0F, 0F, 2F, partialTicks);
            this.renderWheel(entity, false, -1.5F, 0F, 0F, 2F, partialTicks);

            GlStateManagerHelper.rotate(90, 0, 1, 0);

            // render model on top of the wheels
            textures.func_110577_a(entity.getBodyTexture());
            proxy.getModel(harvesterWheel).renderAll();

        GlStateManagerHelper.popMatrix();
    }
}
