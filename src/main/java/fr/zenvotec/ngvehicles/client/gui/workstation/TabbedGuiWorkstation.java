package fr.zenvotec.ngvehicles.client.gui.workstation;

import fr.zenvotec.ngvehicles.common.inventory.container.ContainerWorkstation;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.InventoryPlayer;

/**
 * Base of the workstation screens that list one recipe set. Subclasses fill cachedItems in
 * loadRecipesModels and draw the item at index 0 of it.
 */
public abstract class TabbedGuiWorkstation extends GuiContainer {

    protected Recipes recipes;
    /** Holds whatever a subclass lists: recipe ids, vehicle entities. */
    protected List<Object> cachedItems = new ArrayList<Object>();

    public TabbedGuiWorkstation(TileEntityWorkstation tile, InventoryPlayer inventory, Recipes recipes) {
        super(new ContainerWorkstation(tile, inventory));
        this.recipes = recipes;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Loaded here rather than in the constructor: subclass field initialisers only run after
        // the constructor above returns.
        this.cachedItems.clear();
        this.loadRecipesModels();
    }

    @Override
    protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
        this.drawGuiContainerBackgroundLayer(mouseX, mouseY);
        if (!this.cachedItems.isEmpty()) {
            Object selected = this.cachedItems.get(0);
            this.drawModel(mouseX, mouseY, partialTicks, selected);
            this.field_73886_k.func_78276_b(this.getItemName(selected), this.field_74198_m + 8, this.field_74197_n + 6, 0x404040);
        }
    }

    public abstract void drawGuiContainerBackgroundLayer(int mouseX, int mouseY);

    protected abstract String getItemName(Object selected);

    protected abstract void drawModel(int mouseX, int mouseY, float partialTicks, Object selected);

    public abstract void loadRecipesModels();

    protected static void drawEntityModel(int x, int y, int scale, float yaw, float pitch, Entity entity) {
        GuiWorkstation.drawEntityModel(x, y, scale, yaw, pitch, entity);
    }
}
