/*
 * Draws engine upgrade items from one OBJ model, loaded once when the renderer is built, with a
 * texture chosen by tier. renderItem applies a per-context offset and scale, then calls
 * renderInventoryItem. That method adds a shared offset and a 1.5 scale, maps the stack's
 * func_77960_j value through EngineTier.getEngineTierFromMeta to one of five textures, and draws
 * the model.
 */
package fr.zenvotec.ngvehicles.client.render.item;

import fr.zenvotec.ngvehicles.common.items.upgrades.ItemEngine;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;
import net.minecraftforge.client.model.obj.ObjModelLoader;

import org.lwjgl.opengl.GL11;

public class RenderEngine implements IItemRenderer{

	public IModelCustom model;
	ResourceLocation copperTexture = new ResourceLocation("ngvehicles", "models/items/engine/engine_copper.png");
    ResourceLocation goldTexture = new ResourceLocation("ngvehicles", "models/items/engine/engine_gold.png");
    ResourceLocation emeraldTexture = new ResourceLocation("ngvehicles", "models/items/engine/engine_emerald.png");
    ResourceLocation diamondTexture = new ResourceLocation("ngvehicles", "models/items/engine/engine_diamond.png");
    ResourceLocation tiberTexture = new ResourceLocation("ngvehicles", "models/items/engine/engine_tiber.png");
	ResourceLocation obj = new ResourceLocation("ngvehicles", "models/items/engine/engine.obj");

	/**
	 * The loader gets the text after the last '/' of the path as the model name, and a classpath
	 * resource under /assets/ built from the location's two parts. If ModelFormatException is
	 * thrown, the trace is printed and model stays null.
	 */
	public RenderEngine() {
		try {
			this.model = new ObjModelLoader().loadInstance(obj.func_110623_a().substring(obj.func_110623_a().lastIndexOf('/') + 1),
					RenderEngine.class.getResource("/assets/" + obj.func_110624_b() + "/" + obj.func_110623_a()));
		} catch (ModelFormatException e) {
			e.printStackTrace();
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
		// Each context's transform multiplies with the shared 1.5 scale in renderInventoryItem:
		// the inventory icon draws at 1.5 × 1.5 = 2.25 times model size, a dropped entity at 2.5 ×
		// 1.5 = 3.75, and a held item at 1.5.
		switch (type) {
		case EQUIPPED:
		case EQUIPPED_FIRST_PERSON:
			GL11.glTranslatef(0.5F, 1F, 0.5F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case INVENTORY:
			GL11.glTranslatef(0F, 0.25F, 0F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case ENTITY:
			GL11.glTranslatef(0F, 0.5F, 0F);
			GL11.glScalef(2.5F, 2.5F, 2.5F);
			this.renderInventoryItem((RenderBlocks)data[0], item);
			break;

		default:
			break;
		}
	}

	public void renderInventoryItem(RenderBlocks render, ItemStack item) {
		GL11.glPushMatrix();

		float scale = 1.5f;

		// The -0.4 drop is applied before the 1.5 scale, so it is measured in the caller's units.
		GL11.glTranslatef(0, -0.4F, 0);
		GL11.glScalef(scale, scale, scale);

		// The copper texture stays in place if the tier reaches the default branch.
		ResourceLocation texture = this.copperTexture;

		switch (ItemEngine.EngineTier.getEngineTierFromMeta(item.func_77960_j())){
		case COPPER:
			texture = this.copperTexture;
			break;

		case GOLD:
			texture = this.goldTexture;
			break;

		case EMERALD:
			texture = this.emeraldTexture;
			break;

		case DIAMOND:
			texture = this.diamondTexture;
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
