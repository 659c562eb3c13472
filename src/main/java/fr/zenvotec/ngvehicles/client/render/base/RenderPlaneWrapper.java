/*
 * Draws a plane body. It applies the fixed body rotations, then interpolated pitch and roll
 * pivoted 0.5 above the origin, then position, scale and height offsets before the wrapped
 * renderer draws it. No wheels or tow bar are drawn. render(Entity) is not overridden, so this
 * overload runs only when called with an EntityPlane reference.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPlane;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;

public class RenderPlaneWrapper extends RenderVehicleWrapper {

    public RenderPlaneWrapper(AbstractRenderVehicle renderVehicle) {
        super(renderVehicle);
    }

    public void render(EntityPlane entity, float partialTicks) {
        if(entity.field_70128_L) {
            return;
        }

        GlStateManagerHelper.pushMatrix();

        VehicleProperties properties = entity.getProperties();

        PartProperties bodyPosition = properties.getBodyPosition();
        GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1.0F, 0.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotY(), 0.0F, 1.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0.0F, 0.0F, 1.0F);

        // Translating up, rotating and translating back makes pitch and roll turn about a point
        // 0.5 up rather than about the origin.
        GlStateManagerHelper.translate(0, 0.5, 0);
        float bodyPitch = entity.prevBodyRotationX + (entity.bodyRotationX - entity.prevBodyRotationX) * partialTicks;
        // Angles are negated: a bodyRotationX of 10 gives -10 degrees about X.
        GlStateManagerHelper.rotate(-bodyPitch, 1F, 0F, 0F);
        float bodyRoll = entity.prevBodyRotationZ + (entity.bodyRotationZ - entity.prevBodyRotationZ) * partialTicks;
        GlStateManagerHelper.rotate(-bodyRoll, 0F, 0F, 1F);
        GlStateManagerHelper.translate(0, -0.5, 0);


        GlStateManagerHelper.translate(bodyPosition.getX(), bodyPosition.getY(), bodyPosition.getZ());
        // This translation and the next cancel each other.
        GlStateManagerHelper.translate(0, 0.5, 0);
        GlStateManagerHelper.translate(0, -0.5, 0);

        GlStateManagerHelper.scale(bodyPosition.getScale(), bodyPosition.getScale(), bodyPosition.getScale());
        GlStateManagerHelper.translate(0, 0.5, 0);
        // Axle and wheel offsets are in 1/16 units, so an axle offset of 8 lifts the body by 0.5.
        GlStateManagerHelper.translate(0, properties.getAxleOffset() * 0.0625F, 0);
        GlStateManagerHelper.translate(0, properties.getWheelOffset() * 0.0625F, 0);
        renderVehicle.render(entity, partialTicks);
        GlStateManagerHelper.popMatrix();
    }
}
