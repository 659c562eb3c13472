// Stand-in for Minecraft 1.6.4's BlockCrops (net.minecraft.block.BlockCrops): wheat-like crops, growth 0..7 in metadata, growing on random ticks over farmland and with fertilizer, dropping produce and seeds.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockCrops extends Block {
    public BlockCrops(int id) {
        super(id, Material.plants);
    }

    /** getSeedItem: wheat seeds. */
    protected int func_82532_h() {
        return 295;
    }

    /** getCropItem: wheat. */
    protected int func_82533_j() {
        return 296;
    }

    /** updateTick: over farmland, an unripe crop grows one stage on about one random tick in five. */
    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random) {
        int meta = world.func_72805_g(x, y, z);
        if (meta < 7 && world.func_72798_a(x, y - 1, z) == field_72050_aA.field_71990_ca && random.nextInt(5) == 0) {
            world.func_72921_c(x, y, z, meta + 1, 2);
        }
    }

    /** fertilize: the fertilizer ripens the crop (7). */
    public void func_72272_c_(World world, int x, int y, int z) {
        world.func_72921_c(x, y, z, 7, 2);
    }

    /** A ripe crop drops its produce and a seed; an unripe one gives back its seed. */
    @Override
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        if (metadata < 7) {
            drops.add(new ItemStack(func_82532_h(), 1, 0));
            return drops;
        }
        drops.add(new ItemStack(func_82533_j(), 1, 0));
        drops.add(new ItemStack(func_82532_h(), 1, 0));
        return drops;
    }

    @Override
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        return null;
    }
}
