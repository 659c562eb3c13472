package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public boolean func_70441_a(ItemStack p0) { return false; }
    public void func_70295_k_() {}
    public void func_70296_d() {}
    public int func_70297_j_() { return 64; }
    public ItemStack func_70298_a(int slot, int amount) { return null; }
    public void func_70299_a(int slot, ItemStack stack) {}
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public ItemStack func_70301_a(int slot) { return null; }
    public int func_70302_i_() { return 0; }
    public String func_70303_b() { return ""; }
    public ItemStack func_70304_b(int slot) { return null; }
    public void func_70305_f() {}
    public boolean func_94041_b(int slot, ItemStack stack) { return true; }
    public boolean func_94042_c() { return false; }
}
