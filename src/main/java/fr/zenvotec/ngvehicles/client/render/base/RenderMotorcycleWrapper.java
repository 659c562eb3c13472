/*
 * Draws a motorcycle by reusing the land vehicle flow and the inherited renderWheel. It adds a
 * lean about Z computed from speed and steering. Unlike the parent, it draws no tow bar, skips the
 * 90 degree wheel frame and uses 1/16 units for the axle and wheel offsets. The parent's
 * render(Entity) dispatches to this override.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityLandVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.Wheel;

public class RenderMotorcycleWrapper extends RenderLandVehicleWrapper {

    public RenderMotorcycleWrapper(AbstractRenderVehicle renderVehicle) {
        super(renderVehicle);
    }

    @Override
    public void render(EntityLandVehicle entity, float partialTicks) {
        // Returns before any push, which keeps the matrix stack balanced.
        if(entity.field_70128_L) {
            return;
        }

        GlStateManagerHelper.pushMatrix();

        VehicleProperties properties = entity.getProperties();

        //Body rotations
        PartProperties bodyPosition = properties.getBodyPosition();
        GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1.0F, 0.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotY(), 0.0F, 1.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0.0F, 0.0F, 1.0F);


        float additionalYaw = entity.prevAdditionalYaw + (entity.additionalYaw - entity.prevAdditionalYaw) * partialTicks;
        GlStateManagerHelper.rotate(additionalYaw, 0F, 1F, 0F);

        // Both factors are interpolated and then normalised, speed by getMaxSpeed and steering by
        // 45 degrees.
        float currentSpeedNormal = (entity.prevCurrentSpeed + (entity.currentSpeed - entity.prevCurrentSpeed) * partialTicks) / entity.getMaxSpeed();
        float turnAngleNormal = (entity.prevTurnAngle + (entity.turnAngle - entity.prevTurnAngle) * partialTicks) / 45f;
        // Lean reaches -20 degrees at full speed with 45 degree steering; half speed with 22.5
        // degree steering gives 0.5 * 0.5 * -20 = -5.
        GlStateManagerHelper.rotate(turnAngleNormal * currentSpeedNormal * -20f, 0F, 0F, 1F);

        GlStateManagerHelper.translate(bodyPosition.getX(), bodyPosition.getY(), bodyPosition.getZ());
        // This translation and the next cancel each other.
        GlStateManagerHelper.translate(0, 0.5, 0);
        GlStateManagerHelper.translate(0, -0.5, 0);

        GlStateManagerHelper.scale(bodyPosition.getScale(), bodyPosition.getScale(), bodyPosition.getScale());
        GlStateManagerHelper.translate(0, 0.5, 0);
        GlStateManagerHelper.translate(0, properties.getAxleOffset() * 0.0625F, 0);
        GlStateManagerHelper.translate(0, properties.getWheelOffset() * 0.0625F, 0);
        renderVehicle.render(entity, partialTicks);


        //Draw the wheels
        GlStateManagerHelper.pushMatrix();
        // Undoes the +0.5 and the axle offset so wheels keep only the wheel offset height, while
        // the lean and body scale still apply to them.
        GlStateManagerHelper.translate(0, -0.5, 0);
        GlStateManagerHelper.translate(0, -properties.getAxleOffset() * 0.0625F, 0);
        for(Wheel wheel : properties.getWheels()) {
            renderWheel(entity, wheel, partialTicks);
        }
        GlStateManagerHelper.popMatrix();


        GlStateManagerHelper.popMatrix();
    }
}
