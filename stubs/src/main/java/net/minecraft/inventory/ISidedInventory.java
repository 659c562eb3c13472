package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface ISidedInventory extends IInventory {
    public boolean func_102007_a(int p0, ItemStack p1, int p2);
    public boolean func_102008_b(int p0, ItemStack p1, int p2);
    public int[] func_94128_d(int p0);
}
