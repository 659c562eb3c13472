// Stand-in for Minecraft 1.6.4's ISidedInventory (net.minecraft.inventory.ISidedInventory): an inventory with per-side slot access.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends IInventory {
    public boolean func_102007_a(int p0, ItemStack p1, int p2);
    public boolean func_102008_b(int p0, ItemStack p1, int p2);
    public int[] func_94128_d(int p0);
}
