/*
 * A client-only base for vehicle model renderers. Subclasses implement render, and
 * renderDamagedPart draws one model with its texture. The model is looked up by resource in the
 * client proxy and registered on demand when it is missing.
 */
package fr.zenvotec.ngvehicles.client.render.base;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModelCustom;

@SideOnly(Side.CLIENT)
public abstract class AbstractRenderVehicle {

	public abstract void render(EntityVehicle vehicle, float partialTicks);

	/**
	 * After registering, the method calls itself again, so it depends on hasModel reporting the
	 * model once registerModel returns; a null model from getModel is skipped without drawing.
	 */
	protected void renderDamagedPart(EntityVehicle vehicle, ResourceLocation res,
			ResourceLocation texture) {
		// Look if the model is loaded into memory
		if (((ClientProxy) NGVehicles.proxy).hasModel(res)) {
			IModelCustom model = ((ClientProxy) NGVehicles.proxy).getModel(res);
			if (model != null)
				renderDamagedPart(vehicle, model, texture);

		} else {
			// Model is not ready. Let's load new model for it
			((ClientProxy) NGVehicles.proxy).registerModel(res);
			// Let's call the function again
			renderDamagedPart(vehicle, res, texture);
		}
	}

	protected void renderDamagedPart(EntityVehicle vehicle, IModelCustom model,
			ResourceLocation texture) {
		renderDamagedPart(vehicle, model, texture, true);
	}

	private void renderDamagedPart(EntityVehicle vehicle, IModelCustom model,
			ResourceLocation texture, boolean renderDamage){
		// The colour is reset to opaque white so that a tint left by earlier drawing does not
		// carry over onto this texture.
		GlStateManagerHelper.color(1f, 1f, 1f, 1f);
		GlStateManagerHelper.pushMatrix();
		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		model.renderAll();
		GlStateManagerHelper.popMatrix();
	}

}
