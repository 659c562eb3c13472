/*
 * Draws a vehicle crate item as a shrunken copy of the vehicle named in its stack NBT; the
 * placed-block render draws nothing. renderItem sets a per-context scale or offset and then calls
 * renderInventoryItem. That method reads the vehicle name from the BlockEntityComp compound,
 * prefixes it with "ngvehicles.", gets an entity for it from a per-world cache, and hands it to
 * the render manager. Stacks without the compound or the name draw nothing.
 */
package fr.zenvotec.ngvehicles.client.render.block;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityFertilizerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

public class RenderVehicleCrate extends TileEntitySpecialRenderer implements IItemRenderer{

	/**
	 * Cache keyed by the full entity name. A null result from creation is stored too, so
	 * containsKey stays true and creation is never retried for that name. Entries are built with
	 * entitiesWorld, and another world empties the cache.
	 */
	Map<String, Entity> entities = new HashMap<String, Entity>();
	World entitiesWorld;

	public RenderVehicleCrate() {
	}

	/**
	 * Left empty, so a placed crate draws nothing through this renderer.
	 */
	@Override
	public void func_76894_a(TileEntity t, double x, double y, double z, float partialTicks) {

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

		// Each drawing case casts data[0] to RenderBlocks. Render types other than the three
		// listed draw nothing.
		switch (type) {
		case ENTITY:
			GL11.glScalef(3.5F, 3.5F, 3.5F);
			renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case EQUIPPED:
		case EQUIPPED_FIRST_PERSON:
			GL11.glTranslatef(0.5F, 0.5F, 0.5F);
			renderInventoryItem((RenderBlocks)data[0], item);
			break;

		case INVENTORY:
			GL11.glScaled(0.75, 0.75, 0.75);
			renderInventoryItem((RenderBlocks)data[0], item);
			break;

		default:
			break;
		}
	}

	public void renderInventoryItem(RenderBlocks render, ItemStack item) {
		// The current client world is passed to the cache lookup, so cached entities belong to the
		// world being drawn.
		World world = Minecraft.func_71410_x().field_71441_e;
		GL11.glPushMatrix();

		// A stack with no tag, no BlockEntityComp compound or no vehicle key skips straight to the
		// pop, which keeps the matrix push and pop balanced.
		if (item.func_77978_p() != null && item.func_77978_p().func_74764_b("BlockEntityComp")){
			if (((NBTTagCompound)item.func_77978_p().func_74781_a("BlockEntityComp")).func_74764_b("vehicle")){
				// For example, a stored vehicle value of tractor is looked up as
				// ngvehicles.tractor.
				Entity entity = this.getEntityFromList("ngvehicles."+
						((NBTTagCompound)item.func_77978_p().func_74781_a("BlockEntityComp")).func_74779_i("vehicle"), world);
				// An unknown name yields a cached null and draws nothing.
				if(entity != null)
				{
                    float scale = 0.5F;

                    // Each offset is applied before the shared 0.5 scale, so it is in unscaled
                    // units: tractors move +0.3 in x and down 0.2, fertilizer trailers -0.2 in x
                    // and down 0.4, and others only down 0.3.
                    if(entity instanceof EntityTractor)
                        GL11.glTranslatef(0.3F, -0.2F, 0);
                    else if(entity instanceof EntityFertilizerTrailer)
                    {
                        GL11.glTranslatef(-0.2F, -0.4F, 0);
                    }
                    else
                        GL11.glTranslatef(0, -0.3F, 0);

                    GL11.glScalef(scale, scale, scale);

					// All five numeric arguments are zero, so placement comes only from the GL
					// transforms set above.
					RenderManager.field_78727_a.func_78719_a(entity, 0, 0 , 0, 0, 0);
                }
			}
		}

		GL11.glPopMatrix();
	}

	/**
	 * The world check runs before the lookup, so an entity built for an earlier world is never
	 * returned; each name is created through EntityList at most once per world.
	 */
	private Entity getEntityFromList(String entityName, World world) {
		if (world != entitiesWorld) {
			entities.clear();
			entitiesWorld = world;
		}
		if (entities.containsKey(entityName)){
			return entities.get(entityName);
		}

		entities.put(entityName, EntityList.func_75620_a(entityName, world));

		return entities.get(entityName);
	}
}
