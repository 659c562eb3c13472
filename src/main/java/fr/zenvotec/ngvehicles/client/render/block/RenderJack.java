/*
 * Draws the jack block and its item from OBJ models kept in the client proxy's model store. The
 * placed form picks the up or down model, with the texture of the same suffix, from whether the
 * tile has a jacked vehicle. It then turns that model by a value read at the tile's coordinates.
 * The item form always shows the down pair.
 */
package fr.zenvotec.ngvehicles.client.render.block;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderJack extends TileEntitySpecialRenderer implements IItemRenderer{

	/**
	 * The up pair is used while the tile reports a jacked vehicle; the down pair is used otherwise
	 * and always for the item.
	 */
	ResourceLocation textureUp = new ResourceLocation("ngvehicles", "models/blocks/jack/jack.png");
	ResourceLocation textureDown = new ResourceLocation("ngvehicles", "models/blocks/jack/jack_down.png");
	ResourceLocation modelObjUp = new ResourceLocation("ngvehicles", "models/blocks/jack/jack.obj");
	ResourceLocation modelObjDown = new ResourceLocation("ngvehicles", "models/blocks/jack/jack_down.obj");

	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		TileEntityJack jack = (TileEntityJack) tile;

		// Both models are registered on first use, so either can be fetched below whatever state
		// the jack is in; later frames skip registration.
		if (!((ClientProxy)NGVehicles.proxy).hasModel(modelObjUp)){
			((ClientProxy)NGVehicles.proxy).registerModel(modelObjUp);
		}

		if (!((ClientProxy)NGVehicles.proxy).hasModel(modelObjDown)){
			((ClientProxy)NGVehicles.proxy).registerModel(modelObjDown);
		}

		IModelCustom model = ((ClientProxy)NGVehicles.proxy).getModel(jack.hasJackedVehicle() ? modelObjUp : modelObjDown);

		GL11.glPushMatrix();
		// Centres the model horizontally and lifts it 0.375 before rotating, so the turn happens
		// about the block's vertical centre line.
		GL11.glTranslated(x+0.5, y+0.375, z+0.5);

		float angle = 0;

		// The value returned for the tile's coordinates picks the yaw: 0 gives 270, 1 gives 180, 2
		// gives 90, and anything else leaves 0 degrees.
		switch (tile.func_70314_l().func_72805_g(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n)) {
		case 0:
			angle = 270; break;
		case 1:
			angle = 180; break;
		case 2:
			angle = 90; break;
		default:
			break;
		}

		GL11.glRotatef(angle, 0, 1, 0);
		GL11.glScaled(0.75, 0.75, 0.75);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(jack.hasJackedVehicle() ? textureUp : textureDown);
		model.renderAll();

		GL11.glPopMatrix();

	}

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {
		return true;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {

		// Only the down model is registered here, because the item always draws the down pair.
		if (!((ClientProxy)NGVehicles.proxy).hasModel(modelObjDown)){
			((ClientProxy)NGVehicles.proxy).registerModel(modelObjDown);
		}

		IModelCustom model = ((ClientProxy)NGVehicles.proxy).getModel(modelObjDown);

		GL11.glPushMatrix();

		GL11.glRotatef(180, 0, 1, 0);
		// This offset comes after the half-turn, so it moves the model in the rotated frame.
		GL11.glTranslated(-0.5, 0.5, -0.5);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(textureDown);
		model.renderAll();

		GL11.glPopMatrix();

	}

}
