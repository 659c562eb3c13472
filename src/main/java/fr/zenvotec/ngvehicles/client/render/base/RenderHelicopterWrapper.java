/*
 * A helicopter wrapper for a vehicle renderer. applyPreRotations tilts the body by its
 * interpolated rotations before RenderEntityVehicle applies yaw. render uses the boat wrapper's
 * chain without the speed roll and pitch. drawRidingEntity draws the main rider and the first
 * extra seat's rider, turned with the helicopter, unless the local player rides it in first
 * person. The proxy's render cancel flag is switched off while the riders are drawn and switched
 * back on afterwards.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntitySeatable;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class RenderHelicopterWrapper extends RenderVehicleWrapper {

	public RenderHelicopterWrapper(AbstractRenderVehicle renderVehicle) {
		super(renderVehicle);
	}

	@Override
	public void render(Entity e, float partialTicks) {
		// Entities that are not helicopters are silently ignored.
		if (e instanceof EntityHelicopter)
			render((EntityHelicopter) e, partialTicks);
	}

	public void render(EntityHelicopter entity, float partialTicks) {
		if (entity.field_70128_L)
			return;
		GlStateManagerHelper.pushMatrix();
		VehicleProperties properties = entity.getProperties();
		PartProperties bodyPosition = properties.getBodyPosition();
		GlStateManagerHelper.rotate((float) bodyPosition.getRotX(), 1, 0, 0);
		GlStateManagerHelper.rotate((float) bodyPosition.getRotY(), 0, 1, 0);
		GlStateManagerHelper.rotate((float) bodyPosition.getRotZ(), 0, 0, 1);
		GlStateManagerHelper.translate(bodyPosition.getX(),
				bodyPosition.getY(), bodyPosition.getZ());

		// The +0.5 and -0.5 steps cancel out, so the model is scaled about its origin and then
		// raised by 0.5 in scaled units.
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

	/**
	 * A player counts as riding when mounted directly or on a seat whose owner is this helicopter.
	 */
	private boolean playerIsRiding(EntityVehicle heli, EntityPlayer player) {
		if (player.field_70154_o == heli)
			return true;
		else if (player.field_70154_o instanceof EntitySeat) {
			EntitySeat entitySeat = (EntitySeat)player.field_70154_o;
			EntitySeatable owner = entitySeat.getOwner();
			return owner == heli;
		}
		return false;
	}

	@Override
	public void drawRidingEntity(Entity entity, float partialTicks) {

		if (entity instanceof EntityVehicle) {
			EntityVehicle entityVehicle = (EntityVehicle) entity;
			if (playerIsRiding(entityVehicle, Minecraft.func_71410_x().field_71439_g)
					&& Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) // the player is riding this vehicle in first person
				return; // don't render it

			// Yaw and roll are interpolated between current and previous values, while pitch comes
			// from the vehicle's own calcRotPitch.
			float yaw = calcRot(((EntitySeatable) entity).getRotYaw(), entity.field_70126_B, partialTicks);
			float pitch = ((EntitySeatable) entity).calcRotPitch(partialTicks);
			float roll = calcRot(((EntitySeatable) entity).getRotRoll(), ((EntitySeatable) entity).prevRotationRoll, partialTicks);

			// The early return above happens before this toggle, so the cancel flag is only
			// changed on the paths that restore it below.
			ClientProxy.setCancelRender(false); // disable rendering cancel for player

			GlStateManagerHelper.pushMatrix();

			// The local player is placed 1.25 higher than any other rider (-0.5 against -1.75).
			float offsetY = entity.field_70153_n == Minecraft.func_71410_x().field_71439_g ? -0.5f : -1.75f;

			// Each angle adds the per-vehicle entity rotation from the properties, and riders are
			// drawn at a scale of 0.8.
			renderEntitySimple((EntityVehicle) entity, entity.field_70153_n,
					partialTicks, yaw + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72450_a,
					pitch + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72448_b, roll + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72449_c, 0.8f, 0.8f, 0, offsetY, 0);

			// Only the first extra seat is drawn, and getAdditionalSeats must return at least one
			// element or this indexing throws.
			EntitySeat additionalSeat = entityVehicle.getAdditionalSeats()[0];
			if (additionalSeat != null)
				if (additionalSeat.field_70153_n != null) {
					offsetY = additionalSeat.field_70153_n == Minecraft.func_71410_x().field_71439_g ? -0.5f : -1.75f;
					// The second rider is shifted by -0.7 on x so the two riders do not overlap.
					renderEntitySimple((EntityVehicle) entity, additionalSeat.field_70153_n,
							partialTicks, yaw + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72450_a,
							pitch + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72448_b, roll + ((EntityVehicle)entity).getProperties().getEntityRotation().field_72449_c, 0.8f, 0.8f, -0.7f, offsetY, 0);
				}
			GlStateManagerHelper.popMatrix();
			ClientProxy.setCancelRender(true); // enable rendering cancel again
		}
	}

	@Override
	public void applyPreRotations(Entity e, float partialTicks) {
		// The unchecked cast means only helicopters may reach this method; any other entity
		// throws.
		EntityHelicopter entity = (EntityHelicopter) e;
		// The body X rotation is applied about the Z axis and the Z rotation about the X axis,
		// each interpolated; prev 4 and current 8 at partialTicks 0.5 give 6 degrees.
		GlStateManagerHelper.rotate(entity.prevBodyRotationX + (entity.bodyRotationX - entity.prevBodyRotationX) * partialTicks, 0, 0, 1);
		GlStateManagerHelper.rotate(entity.prevBodyRotationZ + (entity.bodyRotationZ - entity.prevBodyRotationZ) * partialTicks, 1, 0, 0);
	}
}
