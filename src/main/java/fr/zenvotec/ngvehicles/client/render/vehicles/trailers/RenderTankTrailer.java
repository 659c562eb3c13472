package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTankTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class RenderTankTrailer extends AbstractRenderTrailer {

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntityTankTrailer) entity, partialTicks);
    }

    private void render(EntityTankTrailer entity, float partialTicks) {
        if (!this.proxy.hasModel(entity.getBodyModel())) {
            this.proxy.registerModel(entity.getBodyModel());
        }

        GlStateManagerHelper.translate(0, -0.5, 0);

        this.renderDamagedPart(entity, entity.getBodyModel(), entity.getBodyTexture());

        // Render wheels
        GlStateManagerHelper.rotate(270, 0, 1, 0);
        this.renderWheel(entity, true, -0.75F, 0.465F, -0.215F, 1F, partialTicks);
        this.renderWheel(entity, false, 0.75F, 0.465F, -0.215F, 1F, partialTicks);
        this.renderWheel(entity, true, -0.75F, 0.465F, -1.34F, 1F, partialTicks);
        this.renderWheel(entity, false, 0.75F, 0.465F, -1.34F, 1F, partialTicks);

        // render quantity

        GL11.glPushMatrix();

        // Lighting is turned off for the text and back on after it, before the pop.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glColor4d(1, 1, 1, 1);

        GL11.glRotatef(180, 1, 0, 0);
        GL11.glRotatef(90, 0, 1, 0);

        GL11.glTranslatef(1, -1.25f, -0.475f);
        GL11.glScaled(0.01, 0.01, 0.01);

        double percent = (double) entity.getQuantity() / entity.getMaxQuantity() * 100;
        // Floors before the int cast, so 37 of 40 gives 92.5 and the label reads 92%.
        String label = (int) Math.floor(percent) + "%";
        Minecraft.func_71410_x().field_71466_p.func_78276_b(label,
                -Minecraft.func_71410_x().field_71466_p.func_78256_a(label) / 2, 0, 0xFFFFFF);

        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }
}
