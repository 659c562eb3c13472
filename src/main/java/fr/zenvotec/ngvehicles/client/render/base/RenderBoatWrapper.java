/*
 * Wraps a vehicle renderer for boats. The boat's fixed body rotations come first, then a roll and
 * pitch driven by speed and turn angle, then the body offset, scale and axle and wheel offsets.
 * The wrapped renderer is then called, all inside one matrix push and pop.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityBoat;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;

public class RenderBoatWrapper extends RenderVehicleWrapper {

	public RenderBoatWrapper(AbstractRenderVehicle renderVehicle) {
		super(renderVehicle);
	}

	public void render(EntityBoat entity, float partialTicks) {
		// Dead boats return before the push, so the stack stays balanced.
		if (entity.field_70128_L)
			return;
		GlStateManagerHelper.pushMatrix();
		VehicleProperties properties = entity.getProperties();
		PartProperties bodyPosition = properties.getBodyPosition();
		GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1, 0, 0);
		GlStateManagerHelper.rotate(
				(float) bodyPosition.getRotY(), 0, 1, 0);
		GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0, 0,
				1);
		// roll & pitch
		float currentSpeedNormal = (entity.prevCurrentSpeed + (entity.currentSpeed - entity.prevCurrentSpeed) * partialTicks) / entity.getMaxSpeed();
		float turnAngleNormal = (entity.prevTurnAngle + (entity.turnAngle - entity.prevTurnAngle) * partialTicks) / entity.getMaxTurnAngle();
		// Roll grows with both turn and speed: turn 0.5 at speed 0.5 gives 0.5 * 0.5 * -15 = -3.75
		// degrees.
		GlStateManagerHelper.rotate(turnAngleNormal * currentSpeedNormal * -15f, 0, 0, 1);
		// Pitch is capped at -8 degrees once the speed ratio reaches 1; speed 0.5 gives -4, and a
		// negative ratio tilts the other way because only the upper end is capped.
		GlStateManagerHelper.rotate(-8f * Math.min(1f, currentSpeedNormal), 1, 0, 0);
		GlStateManagerHelper.translate(bodyPosition.getX(), bodyPosition.getY(), bodyPosition.getZ());

		// The +0.5 and -0.5 steps cancel out, so the net effect is to scale about the body origin
		// and then raise by 0.5 in scaled units; a scale of 2 lifts the model by one block.
		GlStateManagerHelper.translate(0, 0.5, 0);
		GlStateManagerHelper.translate(0, -0.5, 0);
		GlStateManagerHelper.scale(bodyPosition.getScale(), bodyPosition.getScale(), bodyPosition.getScale());
		GlStateManagerHelper.translate(0, 0.5, 0);
		// render the vehicle

		GlStateManagerHelper.translate(0, properties.getAxleOffset() * .0625f, 0); // just affects the model
		GlStateManagerHelper.translate(0, properties.getWheelOffset() * .0625f, 0);

		renderVehicle.render(entity, partialTicks);
		GlStateManagerHelper.popMatrix();
	}

}
