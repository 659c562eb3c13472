/*
 * Draws a fertilizer trailer: the body model is registered with the proxy on first use, then drawn
 * lifted 0.475 and turned 90 degrees about Y inside its own matrix, and last two wheels are placed
 * at x -1 and 1 in the unchanged frame.
 */
package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityFertilizerTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

public class RenderFertilizerTrailer extends AbstractRenderTrailer {

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntityFertilizerTrailer) entity, partialTicks);
    }

    public void render(EntityFertilizerTrailer entity, float partialTicks) {
        if (!this.proxy.hasModel(entity.getBodyModel())) {
            this.proxy.registerModel(entity.getBodyModel());
        }
        // The push and pop keep the lift and turn away from the wheel calls, so their offsets stay
        // in the caller's frame.
        GlStateManagerHelper.pushMatrix();
            GlStateManagerHelper.translate(0, 0.475, 0);
            GlStateManagerHelper.rotate(90, 0, 1, 0);
            this.renderDamagedPart(entity, this.proxy.getModel(entity.getBodyModel()), entity.getBodyTexture());
        GlStateManagerHelper.popMatrix();

        // Render wheels
        this.renderWheel(entity, true, -1F, 0.35F, 0.2F, 1F, partialTicks);
        this.renderWheel(entity, false, 1F, 0.35F, 0.2F, 1F, partialTicks);
    }
}
