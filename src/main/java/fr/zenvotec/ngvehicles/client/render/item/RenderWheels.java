/*
 * Draws wheel upgrade items from one OBJ model, loaded once when the renderer is built, with a
 * texture chosen by tier. renderItem applies a per-context offset, plus a rotation and scale for
 * dropped items, then calls renderInventoryItem. That method adds a shared offset and a 1.325
 * scale, maps the stack's func_77960_j value through WheelTier.getWheelsTierFromMeta to one of
 * five textures, and draws the model.
 */
package fr.zenvotec.ngvehicles.client.render.item;

import fr.zenvotec.ngvehicles.common.items.upgrades.ItemWheels;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;
import net.minecraftforge.client.model.obj.ObjModelLoader;

import org.lwjgl.opengl.GL11;

public class RenderWheels implements IItemRenderer{

	public IModelCustom model;
	ResourceLocation ironTexture = new ResourceLocation("ngvehicles", "models/items/wheel/wheel_iron.png");
	ResourceLocation adamantiumTexture = new ResourceLocation("ngvehicles", "models/items/wheel/wheel_adamantium.png");
	ResourceLocation diamondTexture = new ResourceLocation("ngvehicles", "models/items/wheel/wheel_diamond.png");
	ResourceLocation onyxTexture = new ResourceLocation("ngvehicles", "models/items/wheel/wheel_onyx.png");
	ResourceLocation tiberTexture = new ResourceLocation("ngvehicles", "models/items/wheel/wheel_tiber.png");
	ResourceLocation obj = new ResourceLocation("ngvehicles", "models/items/wheel/wheel.obj");

	/**
	 * The loader gets the text after the last '/' of the path as the model name, and a classpath
	 * resource under /assets/ built from the location's two parts. If ModelFormatException is
	 * thrown, the trace is printed and model stays null.
	 */
	public RenderWheels() {
		try {
			this.model = new ObjModelLoader().loadInstance(obj.func_110623_a().substring(obj.func_110623_a().lastIndexOf('/') + 1),
					RenderWheels.class.getResource("/assets/" + obj.func_110624_b() + "/" + obj.func_110623_a()));
		} catch (ModelFormatException exception) {
			exception.printStackTrace();
		}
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
		// The context transforms combine with the shared 1.325 scale: held and inventory forms
		// draw at 1.325 times model size. A dropped entity is turned 90 degrees about the x axis
		// and drawn at 1.5 × 1.325 = 1.9875.
		switch (type) {
		case EQUIPPED:
		case EQUIPPED_FIRST_PERSON:
			GL11.glTranslatef(0.5F, 1.5F, 0.5F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case INVENTORY:
			GL11.glTranslatef(0F, 0.5F, 0F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case ENTITY:
			GL11.glTranslatef(0F, 0.75F, 0F);
			GL11.glRotatef(90, 1, 0, 0);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		default:
			break;
		}
	}

	public void renderInventoryItem(RenderBlocks render, ItemStack item) {
		GL11.glPushMatrix();

		float scale = 1.325f;

		// The -0.4 drop is applied before the 1.325 scale, so it is measured in the caller's
		// units.
		GL11.glTranslatef(0, -0.4F, 0);
		GL11.glScalef(scale, scale, scale);

		// The iron texture stays in place if the tier reaches the default branch.
		ResourceLocation texture = this.ironTexture;

		switch (ItemWheels.WheelTier.getWheelsTierFromMeta(item.func_77960_j())){
		case IRON:
			texture = this.ironTexture;
			break;

		case ADAMANTIUM:
			texture = this.adamantiumTexture;
			break;

		case DIAMOND:
			texture = this.diamondTexture;
			break;

		case ONYX:
			texture = this.onyxTexture;
			break;

		case TIBER:
			texture = this.tiberTexture;
			break;

		default:
			break;
		}

		Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
		model.renderAll();

		GL11.glPopMatrix();
	}

}
