/*
 * A base for trailer renderers that adds a wheel-drawing helper on top of AbstractRenderVehicle.
 * renderWheel positions a wheel on the trailer and mirrors it for the right side. It spins the
 * wheel by the trailer's interpolated wheel rotation and draws the wheel model from the client
 * proxy, asking the proxy to load the model the first time it is missing.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;

public abstract class AbstractRenderTrailer extends AbstractRenderVehicle {

	protected ClientProxy proxy = (ClientProxy)NGVehicles.proxy;
	protected TextureManager textures = Minecraft.func_71410_x().field_71446_o;

	/**
	 * Three pushes are matched by three pops, so the caller's matrix stack comes back unchanged.
	 */
	protected void renderWheel(EntityTrailer trailer, boolean right, float x, float y, float z, float scale, float partialTicks) {
		GlStateManagerHelper.pushMatrix();
		GlStateManagerHelper.translate(x, y, z); // position on the trailer

		// Turning the right wheel 180 degrees mirrors it; the roll sign is flipped at the rotation
		// below so both wheels still roll forward together.
		if (right)
			GlStateManagerHelper.rotate(180f, 0, 1, 0);

		GlStateManagerHelper.pushMatrix();

		GlStateManagerHelper.pushMatrix(); // wheel rotation matrix

		// This interpolates between ticks: with prev 10, current 20 and partialTicks 0.25, the
		// angle is 10 + 10 * 0.25 = 12.5.
		float wheelRotation = trailer.prevWheelRotation + (trailer.wheelRotation - trailer.prevWheelRotation) * partialTicks;

		GlStateManagerHelper.rotate(right ? wheelRotation : -wheelRotation, 1, 0, 0);

		GlStateManagerHelper.rotate(90f, 0, 1, 0);
		GlStateManagerHelper.scale(scale, scale, scale);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(trailer.wheelTexture);
		// When the model is not loaded yet, it is only registered, and no wheel is drawn on this
		// frame.
		if(((ClientProxy) NGVehicles.proxy).hasModel(trailer.wheelModel))
			((ClientProxy) NGVehicles.proxy).getModel(trailer.wheelModel).renderAll();
		else
			// Model is not ready. Let's load new model for it
			((ClientProxy) NGVehicles.proxy).registerModel(trailer.wheelModel);
		GlStateManagerHelper.popMatrix();

		GlStateManagerHelper.popMatrix();
		GlStateManagerHelper.popMatrix();
	}
}
