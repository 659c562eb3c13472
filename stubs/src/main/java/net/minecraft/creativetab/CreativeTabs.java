package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CreativeTabs {
    public CreativeTabs(String label) {}
    protected CreativeTabs() {}
    public Item func_78016_d() { return null; }
    public ItemStack getIconItemStack() { return null; }
}
