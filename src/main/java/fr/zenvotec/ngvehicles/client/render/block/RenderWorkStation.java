/*
 * Draws the work station from one OBJ model and texture held in the client proxy's model store,
 * for both the placed block and the item. The placed block is centred in its block and turned by a
 * value read at its coordinates. The item form gets only a fixed half-turn.
 */
package fr.zenvotec.ngvehicles.client.render.block;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.IModelCustom;

import org.lwjgl.opengl.GL11;

public class RenderWorkStation extends TileEntitySpecialRenderer implements IItemRenderer{

	ResourceLocation texture = new ResourceLocation("ngvehicles", "models/blocks/workstation/workstation.png");
	ResourceLocation modelObj = new ResourceLocation("ngvehicles", "models/blocks/workstation/workstation.obj");

	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks) {

		// Both render methods make this same check, so whichever runs first registers the model.
		if (!((ClientProxy)NGVehicles.proxy).hasModel(modelObj))
			((ClientProxy)NGVehicles.proxy).registerModel(modelObj);

		IModelCustom model = ((ClientProxy)NGVehicles.proxy).getModel(modelObj);

		GL11.glPushMatrix();

		GL11.glTranslated(x+0.5, y+0.5, z+0.5);

		float angle = 0;

		// Value 1 gives 270, 2 gives 180, 3 gives 90, and 0 or any other value leaves 0 degrees.
		switch (tile.func_70314_l().func_72805_g(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n)) {
		case 1:
			angle = 270;
			break;
		case 2:
			angle = 180;
			break;
		case 3:
			angle = 90;
			break;
		default:
			break;
		}

		GL11.glRotatef(angle, 0, 1, 0);
		// This half-turn is added on top of the yaw, so value 1 ends at 450, which is 90 degrees.
		// The item path uses the same half-turn, so both forms match at yaw 0.
		GL11.glRotatef(180, 0, 1, 0);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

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

		if (!((ClientProxy)NGVehicles.proxy).hasModel(modelObj))
			((ClientProxy)NGVehicles.proxy).registerModel(modelObj);

		IModelCustom model = ((ClientProxy)NGVehicles.proxy).getModel(modelObj);

		GL11.glPushMatrix();

		GL11.glRotatef(180, 0, 1, 0);

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		model.renderAll();

		GL11.glPopMatrix();

	}

}
