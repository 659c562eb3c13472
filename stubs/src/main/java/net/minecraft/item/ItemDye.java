// Stand-in for Minecraft 1.6.4's ItemDye (net.minecraft.item.ItemDye): the 16 dyes as damage values; bone meal (15) grows a crop it is used on.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemDye extends Item {
    private static final String[] COLOURS = {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
            "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};

    public ItemDye(int id) {
        super(id);
        func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return super.func_77667_c(stack) + "." + COLOURS[Math.min(stack.func_77960_j(), 15)];
    }

    /** Bone meal on an unripe crop fertilizes it (on the server) and is used up. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
        if (stack.func_77960_j() != 15 || !(block instanceof BlockCrops) || world.func_72805_g(x, y, z) >= 7) {
            return false;
        }
        if (!world.field_72995_K) {
            ((BlockCrops) block).func_72272_c_(world, x, y, z);
            stack.field_77994_a--;
        }
        return true;
    }
}
