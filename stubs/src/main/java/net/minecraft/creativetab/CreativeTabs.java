// Stand-in for Minecraft 1.6.4's CreativeTabs (net.minecraft.creativetab.CreativeTabs): a labelled tab and its icon item; no creative screen.
package net.minecraft.creativetab;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class CreativeTabs {
    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }

    /** getTabIconItem: none by default. */
    public Item func_78016_d() {
        return null;
    }

    /** Forge: the icon stack, by default one of the icon item. */
    public ItemStack getIconItemStack() {
        Item item = func_78016_d();
        return item == null ? null : new ItemStack(item, 1, 0);
    }
}
