// Stand-in for Minecraft 1.6.4's GuiChest (net.minecraft.client.gui.inventory.GuiChest): the chest screen over a ContainerChest, drawn plainly.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class GuiChest extends GuiContainer {
    private static ResourceLocation texture = new ResourceLocation("textures/gui/container/generic_54.png");
    private final IInventory upperInventory;
    private final IInventory lowerInventory;
    private final int inventoryRows;

    public GuiChest(IInventory playerInventory, IInventory chestInventory) {
        super(new ContainerChest(playerInventory, chestInventory));
        this.upperInventory = playerInventory;
        this.lowerInventory = chestInventory;
        this.inventoryRows = chestInventory.func_70302_i_() / 9;
        this.field_74195_c = 114 + inventoryRows * 18;
    }

    /** The two inventories' names, translated unless already localized. */
    protected void func_74189_g(int mouseX, int mouseY) {
        field_73886_k.func_78276_b(name(lowerInventory), 8, 6, 0x404040);
        field_73886_k.func_78276_b(name(upperInventory), 8, field_74195_c - 96 + 2, 0x404040);
    }

    private static String name(IInventory inventory) {
        return inventory.func_94042_c() ? inventory.func_70303_b() : I18n.func_135053_a(inventory.func_70303_b());
    }

    /** The chest rows, then the player's inventory, from the vanilla sheet. */
    protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
        // Unlike Minecraft's chest screen, which first resets the GL colour to opaque white, this
        // stub binds the sheet without setting the colour.
        field_73882_e.func_110434_K().func_110577_a(texture);
        func_73729_b(field_74198_m, field_74197_n, 0, 0, field_74194_b, inventoryRows * 18 + 17);
        func_73729_b(field_74198_m, field_74197_n + inventoryRows * 18 + 17, 0, 126, field_74194_b, 96);
    }
}
