package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.Minecraft;

public class RenderSeederTrailer extends AbstractRenderTrailer {

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntitySeederTrailer) entity, partialTicks);
    }

    public void render(EntitySeederTrailer entity, float partialTicks) {
        if (!this.proxy.hasModel(entity.getBodyModel())) {
            this.proxy.registerModel(entity.getBodyModel());
        }
        this.renderDamagedPart(entity, entity.getBodyModel(), entity.getBodyTexture());

        // Render wheels
        this.renderWheel(entity, true, -1F, -0.215F, 0.59F, 1F, partialTicks);
        this.renderWheel(entity, true, 1F, -0.215F, 0.59F, 1F, partialTicks);
        this.renderWheel(entity, true, 0.375F, -0.215F, 0.59F, 1F, partialTicks);
        this.renderWheel(entity, true, -0.3F, -0.215F, 0.59F, 1F, partialTicks);
    }

    @Override
    protected void renderWheel(EntityTrailer trailer, boolean right, float offsetX, float offsetY, float offsetZ,
            float wheelScale, float partialTicks) {
        // Every push here is matched by a pop, so each wheel leaves the caller's matrix as it
        // found it.
        GlStateManagerHelper.pushMatrix();
            GlStateManagerHelper.rotate(90, 0, 1, 0);
            GlStateManagerHelper.translate(offsetX, offsetY, offsetZ);

            if (right) {
                GlStateManagerHelper.rotate(180, 0, 1, 0);
            }

            GlStateManagerHelper.pushMatrix();
                GlStateManagerHelper.pushMatrix();

                    // Interpolates between the last two ticks; for example previous 10, current 20
                    // and partialTicks 0.5 give 15 degrees.
                    float wheelRotation = trailer.prevWheelRotation
                            + (trailer.wheelRotation - trailer.prevWheelRotation) * partialTicks;
                    // Right wheels have been turned 180 degrees, so their spin is negated to roll
                    // the same way as the left wheels.
                    GlStateManagerHelper.rotate(right ? -wheelRotation : wheelRotation, 1, 0, 0);
                    GlStateManagerHelper.rotate(90, 0, 1, 0);
                    GlStateManagerHelper.scale(wheelScale, wheelScale, wheelScale);

                    Minecraft.func_71410_x().field_71446_o.func_110577_a(trailer.wheelTexture);
                    // The wheel model is not registered in this method, so it is skipped until
                    // something else registers it.
                    if (((ClientProxy) NGVehicles.proxy).hasModel(trailer.wheelModel)) {
                        ((ClientProxy) NGVehicles.proxy).getModel(trailer.wheelModel).renderAll();
                    }
                GlStateManagerHelper.popMatrix();
            GlStateManagerHelper.popMatrix();
        GlStateManagerHelper.popMatrix();
    }
}
