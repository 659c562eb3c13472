/*
 * Draws land vehicles. The render(Entity) entry accepts only EntityLandVehicle and passes it to
 * the typed render. That method builds one matrix frame: body rotations, interpolated yaw, an
 * optional tow bar, body scale and height offsets. It then calls the wrapped AbstractRenderVehicle
 * for the body and renderWheel once per wheel. Every pushMatrix has a matching popMatrix in the
 * same method, so the matrix stack ends at the depth it started. Subclasses reuse renderWheel and
 * the yaw interpolation.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityLandVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.Wheel;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

public class RenderLandVehicleWrapper extends RenderVehicleWrapper {

    private AbstractRenderVehicle renderer;

    public RenderLandVehicleWrapper(AbstractRenderVehicle renderVehicle) {
        super(renderVehicle);
        this.renderer = renderVehicle;
    }

    @Override
    public void render(Entity e, float partialTicks) {
        // Other entity types draw nothing here, while the base class draws any EntityVehicle.
        if (e instanceof EntityLandVehicle) {
            render((EntityLandVehicle) e, partialTicks);
        }
    }

    public void render(EntityLandVehicle entity, float partialTicks) {
        // Returns before any push while field_70128_L is set, so nothing needs popping.
        if(entity.field_70128_L) {
            return;
        }


        GlStateManagerHelper.pushMatrix();


        VehicleProperties properties = entity.getProperties();

        PartProperties bodyPosition = properties.getBodyPosition();

        //Body rotations
        GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1.0F, 0.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotY(), 0.0F, 1.0F, 0.0F);
        GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0.0F, 0.0F, 1.0F);

        // Interpolates between the previous and current tick: prev 10, current 20 and partialTicks
        // 0.25 give 12.5 degrees.
        float additionalYaw = entity.prevAdditionalYaw + (entity.additionalYaw - entity.prevAdditionalYaw) * partialTicks;
        GlStateManagerHelper.rotate(additionalYaw, 0F, 1F, 0F);
        GlStateManagerHelper.translate(bodyPosition.getX(), bodyPosition.getY(), bodyPosition.getZ());

        //Only renders towbar if it's specified in the entity properties
        if(entity.canTowTrailer()) {
            // The tow bar gets its own frame so its offset and 180 degree turn do not carry over
            // to the body or wheels.
            GlStateManagerHelper.pushMatrix();
            Vec3 towBarOffset = properties.getTowBarPosition();
            // Offsets are multiplied by 0.0625 (1/16) and then shifted by fixed amounts, with Z
            // negated; an X of 8 gives 8 * 0.0625 - 0.85 = -0.35.
            GlStateManagerHelper.translate(towBarOffset.field_72450_a * 0.0625 - 0.85, towBarOffset.field_72448_b * 0.0625 + 0.9, -towBarOffset.field_72449_c * 0.0625 - 0.75);
            GlStateManagerHelper.rotate(180F, 0F, 1F, 0F);
            Minecraft.func_71410_x().field_71446_o.func_110577_a(entity.towBarTexture);
            // If the proxy has no model for towBarModel, no tow bar geometry is drawn.
            if(((ClientProxy) NGVehicles.proxy).hasModel(entity.towBarModel)) {
                ((ClientProxy) NGVehicles.proxy).getModel(entity.towBarModel).renderAll();
            }

            GlStateManagerHelper.popMatrix();
        }

        float axleBase = 1.9F;
        // Scaling comes before the height translations, so those translations are in scaled units.
        GlStateManagerHelper.scale(bodyPosition.getScale(), bodyPosition.getScale(), bodyPosition.getScale());
        GlStateManagerHelper.translate(0.0, 0.5, 0.0);
        // Lifts the body by half the difference from the 1.9 base: an axle offset of 2.9 adds 0.5,
        // and an offset of 1.9 adds nothing.
        GlStateManagerHelper.translate(0, (properties.getAxleOffset() - axleBase) * 0.5F, 0);
        GlStateManagerHelper.translate(0, properties.getWheelOffset() * 0.5F, 0);
        renderVehicle.render(entity, partialTicks);


        GlStateManagerHelper.pushMatrix(); //Using this to draw and rotate the wheels with the axle
        GlStateManagerHelper.rotate(90.0F, 0.0F, 1.0F, 0.0F);
        // This line and the next cancel the earlier +0.5 and the axle lift, so wheels keep only
        // the wheel offset height.
        GlStateManagerHelper.translate(0.0, -0.5, 0.0);
        GlStateManagerHelper.translate(0.0F, -(properties.getAxleOffset() - axleBase) * 0.5F, 0.0F);

        // Wheels are drawn inside the scaled frame, so the body scale also applies to them.
        for(Wheel wheel : properties.getWheels()) {
            renderWheel(entity, wheel, partialTicks);
        }

        GlStateManagerHelper.popMatrix();

        GlStateManagerHelper.popMatrix();
    }


    /**
     * Draws one wheel only when shouldRender allows it; the outer frame holds its position and the
     * inner frame holds steering, spin, scale and the side turn.
     */
    protected void renderWheel(EntityLandVehicle vehicle, Wheel wheel, float partialTicks) {
        if(wheel.shouldRender()) {
            GlStateManagerHelper.pushMatrix();
            // X is multiplied by the side's offset, so one OffsetX value serves both sides; all
            // offsets are in 1/16 units.
            GlStateManagerHelper.translate(wheel.getOffsetX() * 0.0625 * wheel.getSide().offset, wheel.getOffsetY() * 0.0625, wheel.getOffsetZ() * 0.0625);
            GlStateManagerHelper.rotate(90F, 0F, 1F, 0F);


            GlStateManagerHelper.pushMatrix();
            // Only front wheels steer, by half the interpolated renderWheelAngle: an angle of 30
            // turns them 15 degrees.
            if(wheel.getPosition() == Wheel.Position.FRONT) {
                float wheelAngle = vehicle.prevRenderWheelAngle + (vehicle.renderWheelAngle - vehicle.prevRenderWheelAngle) * partialTicks;
                GlStateManagerHelper.rotate(wheelAngle / 2.0F, 0.0F, 1.0F, 0.0F);
            }

            if(vehicle.isMoving()) {
                // Spin about Z is the negated getWheelRotation times 0.7, and it is applied only
                // while isMoving is true.
                GlStateManagerHelper.rotate(-wheel.getWheelRotation(vehicle, partialTicks) * 0.7F, 0.0F, 0.0F, 1.0F);
            }

            GlStateManagerHelper.scale(wheel.getScaleX(), wheel.getScaleY(), wheel.getScaleZ());


            // Right-side wheels get an extra 180 degree turn about Y after scaling, so the same
            // model is drawn facing the other way.
            if(wheel.getSide() == Wheel.Side.RIGHT) {
                GlStateManagerHelper.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            }

            Minecraft.func_71410_x().field_71446_o.func_110577_a(vehicle.wheelTexture);
            if(((ClientProxy) NGVehicles.proxy).hasModel(vehicle.wheelModel)) {
                ((ClientProxy) NGVehicles.proxy).getModel(vehicle.wheelModel).renderAll();
            }

            GlStateManagerHelper.popMatrix();
            GlStateManagerHelper.popMatrix();
        }
    }

    @Override
    public float getAdditionalYaw(EntityVehicle vehicle, float partialTicks) {
        // Uses the same interpolation as render; other vehicle types get 0 rather than the base
        // class value.
        if(vehicle instanceof EntityLandVehicle) {
            EntityLandVehicle landVehicle = (EntityLandVehicle) vehicle;
            return landVehicle.prevAdditionalYaw + (landVehicle.additionalYaw - landVehicle.prevAdditionalYaw) * partialTicks;
        }

        return 0.0F;
    }
}
