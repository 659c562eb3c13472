/*
 * A Minecraft entity renderer for vehicles that delegates the work to a RenderVehicleWrapper. Each
 * frame it translates to the entity position, applies the wrapper's pre-rotations, turns by the
 * negated yaw and adds the hit wobble. It then renders the body and the riders, all inside one
 * matrix push and pop, so the order of these steps sets the final transform.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

public class RenderEntityVehicle extends Render {

	private final RenderVehicleWrapper wrapper;

	public RenderEntityVehicle(RenderVehicleWrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * Handles the breaking animation for EntityVehicle.<br/>
	 * checks if the given entity is an instance of EntityVehicle and apply a
	 * sinus movement accordingly.
	 */
	private void setupBreakAnimation(Entity entity, float partialTicks) {
		if (entity instanceof EntityVehicle) {
			// The wobble is sin(t) * t degrees about Z: with t = 3 it gives sin(3) * 3, about
			// 0.42, and it stops once t reaches 0.
			float timeSinceHit = ((EntityVehicle) entity).getTimeSinceHit() - partialTicks;

			if (timeSinceHit > 0.0F) {
				GlStateManagerHelper.rotate(MathHelper.func_76126_a(timeSinceHit) * timeSinceHit, 0, 0, 1);
			}
		}
	}

	@Override
	public void func_76986_a(Entity entity, double x, double y, double z,
			float entityYaw, float partialTicks) {
		// Dead entities are skipped before any matrix push.
		if (entity.field_70128_L)
			return;

		GlStateManagerHelper.pushMatrix();
		RenderHelper.func_74519_b();

		GlStateManagerHelper.translate(x, y, z);
		// The pre-rotations are applied before the yaw, so they tilt the vehicle in world axes
		// rather than along its heading.
		wrapper.applyPreRotations(entity, partialTicks);
		GlStateManagerHelper.rotate(-entityYaw, 0, 1, 0);
		setupBreakAnimation(entity, partialTicks);
		wrapper.render(entity, partialTicks);
		wrapper.drawRidingEntity(entity, partialTicks);
		GlStateManagerHelper.popMatrix();
	}

	/**
	 * No entity texture; the wrapped renderer binds its own textures
	 */
	@Override
	protected ResourceLocation func_110775_a(Entity entity) {
		return null;
	}

}
