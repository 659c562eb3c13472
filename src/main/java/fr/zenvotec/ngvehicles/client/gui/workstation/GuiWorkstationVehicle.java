/*
 * A workstation GUI tab for vehicle recipes whose keys are entity classes. loadRecipesModels
 * instantiates each class against the client world and stores the entity itself in cachedItems.
 * The selected item handed to drawModel and getItemName is therefore that entity, which supplies
 * both the preview model and the displayed name.
 */
package fr.zenvotec.ngvehicles.client.gui.workstation;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.recipes.VehicleRecipes;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.world.World;

public class GuiWorkstationVehicle extends TabbedGuiWorkstation {


	public GuiWorkstationVehicle(TileEntityWorkstation tile, InventoryPlayer playerInventory) {
		// Falls back to the shared vehicle recipe table when no recipe set is given.
		this(tile, playerInventory, VehicleRecipes.RECIPES);
	}

	public GuiWorkstationVehicle(TileEntityWorkstation tile, InventoryPlayer playerInventory, Recipes recipes) {
		super(tile, playerInventory, recipes);
	}

	@Override
	public void drawGuiContainerBackgroundLayer(int mouseX, int mouseY) {
	}

	@Override
	public void loadRecipesModels() {
		// build one vehicle entity per recipe to be drawn in the GUI
		for (Object entityObject : this.recipes.getRecipes().keySet()) {
			// Keys that are not classes are ignored, so they never appear in the tab.
			if (entityObject instanceof Class<?>) { // it is a vehicle !
				Class<?> entityClass = (Class<?>) entityObject;
				try {
					// The class needs a constructor taking a World and must be an EntityVehicle;
					// otherwise the exception is caught and that recipe is skipped.
					EntityVehicle entity = (EntityVehicle) entityClass.getDeclaredConstructor(World.class)
							.newInstance(Minecraft.func_71410_x().field_71441_e);
					cachedItems.add(entity);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void drawModel(int x, int y, float partialTicks, Object entityObject) {
		// The angle is the client player's tick counter plus partialTicks, so it grows by one per
		// tick, for example 100 + 0.5 = 100.5, and the preview turns steadily.
		drawEntityModel(this.field_74198_m + 128, this.field_74197_n + 80, 30, Minecraft.func_71410_x().field_71439_g.field_70173_aa + partialTicks, 0, (EntityVehicle) entityObject);
	}

	@Override
	protected String getItemName(Object selectedItem) {
		// The cast only holds for entities added by loadRecipesModels.
		return ((EntityVehicle)(selectedItem)).func_70023_ak();
	}
}
