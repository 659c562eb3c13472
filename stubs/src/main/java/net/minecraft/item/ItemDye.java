// Stand-in for Minecraft 1.6.4's ItemDye (net.minecraft.item.ItemDye): the 16 dyes as damage values.
package net.minecraft.item;


public class ItemDye extends Item {
    private static final String[] COLOURS = {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
            "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};

    public ItemDye(int id) {
        super(id);
        func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        // Negative damage throws here; the game clamps it to zero.
        return super.func_77667_c(stack) + "." + COLOURS[Math.min(stack.func_77960_j(), 15)];
    }
}
