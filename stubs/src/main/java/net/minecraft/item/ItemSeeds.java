// Stand-in for Minecraft 1.6.4's ItemSeeds (net.minecraft.item.ItemSeeds): seeds that plant their crop block on the top of their soil block.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    private final int cropId;
    private final int soilId;

    public ItemSeeds(int id, int cropId, int soilId) {
        super(id);
        this.cropId = cropId;
        this.soilId = soilId;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return plant(stack, world, x, y, z, side, cropId, soilId);
    }

    /** Plants cropId on top (side 1) of a soilId block with nothing above it, using one item. */
    static boolean plant(ItemStack stack, World world, int x, int y, int z, int side, int cropId, int soilId) {
        if (side != 1 || stack.field_77994_a <= 0 || world.func_72798_a(x, y, z) != soilId || world.func_72798_a(x, y + 1, z) != 0) {
            return false;
        }
        world.func_94575_c(x, y + 1, z, cropId);
        stack.field_77994_a--;
        return true;
    }

    public int getPlantID(World world, int x, int y, int z) {
        return cropId;
    }

    public int getPlantMetadata(World world, int x, int y, int z) {
        return 0;
    }
}
