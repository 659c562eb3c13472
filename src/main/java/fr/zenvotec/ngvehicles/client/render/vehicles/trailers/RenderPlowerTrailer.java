package fr.zenvotec.ngvehicles.client.render.vehicles.trailers;

import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderTrailer;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityPlowerTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

public class RenderPlowerTrailer extends AbstractRenderTrailer {

    @Override
    public void render(EntityVehicle entity, float partialTicks) {
        this.render((EntityPlowerTrailer) entity, partialTicks);
    }

    private void render(EntityPlowerTrailer entity, float partialTicks) {
        if (!this.proxy.hasModel(entity.getBodyModel())) {
            this.proxy.registerModel(entity.getBodyModel());
        }

        // No matrix is pushed here, so this lift and the later turn also apply to the wheels and
        // stay on the caller's matrix.
        GlStateManagerHelper.translate(0, 0.325, 0);
        this.renderDamagedPart(entity, entity.getBodyModel(), entity.getBodyTexture());

        // Render wheels
        GlStateManagerHelper.rotate(270, 0, 1, 0);
        this.renderWheel(entity, true, 0.016F, -0.225F, -0.4F, 1F, partialTicks);
        this.renderWheel(entity, false, 1.33F, -0.225F, -0.4F, 1F, partialTicks);
    }
}
