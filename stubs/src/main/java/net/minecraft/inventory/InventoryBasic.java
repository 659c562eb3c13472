// Stand-in for Minecraft 1.6.4's InventoryBasic (net.minecraft.inventory.InventoryBasic): a named array of slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {
    private String inventoryTitle;
    private boolean localized;
    private final ItemStack[] inventoryContents;

    public InventoryBasic(String title, boolean localized, int size) {
        this.inventoryTitle = title;
        this.localized = localized;
        this.inventoryContents = new ItemStack[size];
    }

    /** Renames the inventory; the new name counts as already localized. */
    public void func_110133_a(String title) {
        this.inventoryTitle = title;
        this.localized = true;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public void func_70296_d() {}

    public int func_70297_j_() {
        return 64;
    }

    /** Takes up to amount from the slot; the slot empties when nothing is left. */
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = inventoryContents[slot];
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= amount) {
            inventoryContents[slot] = null;
            func_70296_d();
            return stack;
        }
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) {
            inventoryContents[slot] = null;
        }
        func_70296_d();
        return taken;
    }

    /** Sets the slot, cutting the stack down to the stack limit. */
    public void func_70299_a(int slot, ItemStack stack) {
        inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_()) {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    public ItemStack func_70301_a(int slot) {
        return inventoryContents[slot];
    }

    public int func_70302_i_() {
        return inventoryContents.length;
    }

    public String func_70303_b() {
        return inventoryTitle;
    }

    /** Empties the slot and returns what was in it. */
    public ItemStack func_70304_b(int slot) {
        ItemStack stack = inventoryContents[slot];
        inventoryContents[slot] = null;
        return stack;
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    public boolean func_94042_c() {
        return localized;
    }
}
