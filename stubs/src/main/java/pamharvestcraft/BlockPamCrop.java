// Stand-in for Pam's HarvestCraft crop block: one block for every crop, the crop and its stage kept in a TileEntityPamCrop; grows on random ticks over farmland and with fertilizer, dropping the crop's food and seeds.
package pamharvestcraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.block.BlockCrops;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockPamCrop extends BlockCrops {
    /** Block id 3500: clear of the vanilla blocks and of the mod's own (3638 to 3640). */
    public static final BlockPamCrop INSTANCE = new BlockPamCrop(3500);
    /** Each crop's seeds and food, by crop id, filled as the items are made. */
    static final Map<Integer, Item> SEEDS = new HashMap<Integer, Item>();
    static final Map<Integer, Item> FOOD = new HashMap<Integer, Item>();

    public BlockPamCrop(int id) {
        super(id);
    }

    @Override
    public boolean hasTileEntity(int metadata) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityPamCrop();
    }

    @Override
    public void func_71847_b(World world, int x, int y, int z, Random random) {
        TileEntity tile = world.func_72796_p(x, y, z);
        if (tile instanceof TileEntityPamCrop && world.func_72798_a(x, y - 1, z) == field_72050_aA.field_71990_ca && random.nextInt(5) == 0) {
            grow((TileEntityPamCrop) tile);
        }
    }

    @Override
    public void func_72272_c_(World world, int x, int y, int z) {
        TileEntity tile = world.func_72796_p(x, y, z);
        if (tile instanceof TileEntityPamCrop) {
            grow((TileEntityPamCrop) tile);
        }
    }

    private static void grow(TileEntityPamCrop crop) {
        if (crop.canGrow(false)) {
            crop.setGrowthStage(crop.getGrowthStage() + 1);
        }
    }

    /** A ripe crop drops its food and its seeds; an unripe one gives back its seeds. */
    @Override
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        TileEntity tile = world.func_72796_p(x, y, z);
        if (!(tile instanceof TileEntityPamCrop)) {
            return drops;
        }
        TileEntityPamCrop crop = (TileEntityPamCrop) tile;
        if (!crop.canGrow(false) && FOOD.containsKey(crop.getCropID())) {
            drops.add(new ItemStack(FOOD.get(crop.getCropID()), 1));
        }
        if (SEEDS.containsKey(crop.getCropID())) {
            drops.add(new ItemStack(SEEDS.get(crop.getCropID()), 1));
        }
        return drops;
    }
}
