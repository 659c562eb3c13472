package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityGrainTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class RenderGrainTrailer extends AbstractRenderTrailer {

    /**
     * Grain load models shared by every instance; render registers each with the proxy before
     * first use.
     */
    public static ResourceLocation grain30 = new ResourceLocation("ngvehicles", "models/vehicles/trailers/grain/30.obj");
    public static ResourceLocation grain60 = new ResourceLocation("ngvehicles", "models/vehicles/trailers/grain/60.obj");
    public static ResourceLocation grain100 = new ResourceLocation("ngvehicles", "models/vehicles/trailers/grain/100.obj");
    public static ResourceLocation texture30 = new ResourceLocation("ngvehicles",
            "models/vehicles/trailers/grain/30.png");
    public static ResourceLocation texture60 = new ResourceLocation("ngvehicles",
            "models/vehicles/trailers/grain/60.png");
    public static ResourceLocation texture100 = new ResourceLocation("ngvehicles",
            "models/vehicles/trailers/grain/100.png");

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntityGrainTrailer) entity, partialTicks);
    }

    private void render(EntityGrainTrailer entity, float partialTicks) {
        if (!this.proxy.hasModel(entity.getBodyModel())) {
            this.proxy.registerModel(entity.getBodyModel());
        }
        if (!proxy.hasModel(grain30)) {
            proxy.registerModel(grain30);
        }
        if (!proxy.hasModel(grain60)) {
            proxy.registerModel(grain60);
        }
        if (!proxy.hasModel(grain100)) {
            proxy.registerModel(grain100);
        }

        GlStateManagerHelper.translate(0, -0.435, 0);
        this.renderDamagedPart(entity, entity.getBodyModel(), entity.getBodyTexture());

        // Cast to double before dividing, so integer division cannot truncate: 45 of 60 gives
        // 75.0, which picks the 60 model, and 18 of 60 gives 30.0, which draws nothing. With a
        // zero maximum the result is Infinity or NaN rather than an exception.
        double percent = (double) entity.getQuantity() / entity.getMaxQuantity() * 100;
        GlStateManagerHelper.pushMatrix();
        // 100 uses the 100 model, above 60 below 100 the 60 model, above 30 up to 60 the 30 model.
        // At 30 or below no grain is drawn.
        if (percent >= 100) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture100);
            ((ClientProxy) NGVehicles.proxy).getModel(grain100).renderAll();
        } else if (percent > 60) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture60);
            ((ClientProxy) NGVehicles.proxy).getModel(grain60).renderAll();
        } else if (percent > 30) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(texture30);
            ((ClientProxy) NGVehicles.proxy).getModel(grain30).renderAll();
        }
        GlStateManagerHelper.popMatrix();

        // render wheels
        GlStateManagerHelper.rotate(270, 0, 1, 0);
        this.renderWheel(entity, true, -0.75F, 0.41F, -0.435F, 1F, partialTicks);
        this.renderWheel(entity, false, 0.75F, 0.41F, -0.435F, 1F, partialTicks);
    }



}
