// Stand-in for Minecraft 1.6.4's IInventory (net.minecraft.inventory.IInventory): the slot inventory interface.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IInventory {
    public void func_70295_k_();
    public void func_70296_d();
    public int func_70297_j_();
    public ItemStack func_70298_a(int p0, int p1);
    public void func_70299_a(int p0, ItemStack p1);
    public boolean func_70300_a(EntityPlayer p0);
    public ItemStack func_70301_a(int p0);
    public int func_70302_i_();
    public String func_70303_b();
    public ItemStack func_70304_b(int p0);
    public void func_70305_f();
    public boolean func_94041_b(int p0, ItemStack p1);
    public boolean func_94042_c();
}
