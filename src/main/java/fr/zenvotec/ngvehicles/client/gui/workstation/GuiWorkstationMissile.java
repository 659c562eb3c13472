/*
 * A workstation GUI tab for missile recipes whose keys are integer ids. loadRecipesModels builds
 * one preview missile entity per Integer key, storing the id in cachedItems and the entity in
 * cachedEntities under the same id. drawModel and getItemName then receive one of those ids as the
 * selected item. A key whose entity cannot be built is reported and left out of both collections.
 */
package fr.zenvotec.ngvehicles.client.gui.workstation;

import fr.zenvotec.ngvehicles.common.recipes.MissileRecipes;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import icbm.explosion.ICBMExplosion;
import icbm.explosion.entities.EntityMissile;
import icbm.explosion.ex.Ex;
import icbm.explosion.explosive.ExplosiveRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class GuiWorkstationMissile extends TabbedGuiWorkstation {

	/** Missile entities built once per recipe id, used to draw the preview model */
	protected Map<Integer, EntityMissile> cachedEntities = new HashMap<>();

	public GuiWorkstationMissile(TileEntityWorkstation tile, InventoryPlayer playerInventory, MissileRecipes recipes) {
		super(tile, playerInventory, recipes);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(int x, int y) {
	}

	@Override
	protected String getItemName(Object selectedItem) {
		// The selected item is cast to int, so it must be one of the Integer ids stored in
		// cachedItems; the id becomes the damage value of a zero-size missile stack, and the name
		// is read from that stack.
		return new ItemStack(ICBMExplosion.itemMissile, 0, (int) selectedItem).func_77977_a();
	}

	@Override
	protected void drawModel(int mouseX, int mouseY, float partialTicks, Object selectedItem) {
		// The lookup uses the boxed id, so it only finds ids that loadRecipesModels stored; any
		// other key yields null, which is passed on as is.
		EntityMissile missile = cachedEntities.get(selectedItem);
		// This uses the same offset from the GUI origin as the vehicle tab, but with a fixed angle
		// of 30 instead of one driven by the tick counter, so the missile preview does not spin.
		this.drawEntityModel(this.field_74198_m + 128, field_74197_n + 80, 30, 30f, 0, missile);
	}

	/** Preloads one missile entity per recipe so the GUI can draw it */
	@Override
	public void loadRecipesModels() {
		for(Object o : recipes.getRecipes().keySet()) {
			if (o instanceof Integer) {
				Integer i = (Integer) o;
				try {
					// Reflection needs a constructor taking a World; the client's current world is
					// passed in, so this must run while a world is loaded.
					EntityMissile missile = EntityMissile.class.getDeclaredConstructor(World.class)
							.newInstance(Minecraft.func_71410_x().field_71441_e);
					// The registry entry for the recipe id supplies the explosive id; a failed
					// cast or a missing entry throws before the id is added below, so cachedItems
					// and cachedEntities stay in step.
					missile.explosiveID = ((Ex) (Object) ExplosiveRegistry.get(i)).getID();
					this.cachedItems.add(i);
					this.cachedEntities.put(i, missile);
				} catch (Exception e) {
					// A failure only skips this recipe; the loop carries on with the remaining
					// keys.
					e.printStackTrace();
				}
			}
		}
	}
}
