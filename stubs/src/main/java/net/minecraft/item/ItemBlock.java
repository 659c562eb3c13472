// Stand-in for Minecraft 1.6.4's ItemBlock (net.minecraft.item.ItemBlock): a block's item form, placing the block on the clicked face and listing the block's sub-blocks.
package net.minecraft.item;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    public ItemBlock(int id) {
        super(id);
    }

    /** The block is set in the free space next to the clicked face (or in place of a snow layer), then told who placed it. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (stack.field_77994_a <= 0) {
            return false;
        }
        if (world.func_72798_a(x, y, z) != Block.field_72037_aS.field_71990_ca) {
            x += side == 4 ? -1 : side == 5 ? 1 : 0;
            y += side == 0 ? -1 : side == 1 ? 1 : 0;
            z += side == 2 ? -1 : side == 3 ? 1 : 0;
            int there = world.func_72798_a(x, y, z);
            if (there != 0 && there != Block.field_72037_aS.field_71990_ca) {
                return false;
            }
        }
        Block block = Block.field_71973_m[field_77779_bT];
        if (!world.func_94575_c(x, y, z, field_77779_bT)) {
            return false;
        }
        block.func_71860_a(world, x, y, z, player, stack);
        stack.field_77994_a--;
        return true;
    }

    /** getSubItems: the block's sub-blocks. */
    @Override
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        Block.field_71973_m[field_77779_bT].func_71879_a(id, tab, list);
    }

    @Override
    public String func_77658_a() {
        return Block.field_71973_m[field_77779_bT].func_71917_a();
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return Block.field_71973_m[field_77779_bT].func_71917_a();
    }
}
