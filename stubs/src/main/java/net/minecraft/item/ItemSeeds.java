// Stand-in for Minecraft 1.6.4's ItemSeeds (net.minecraft.item.ItemSeeds): seeds that name the crop block they plant.
package net.minecraft.item;

import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    private final int cropId;

    public ItemSeeds(int id, int cropId) {
        super(id);
        this.cropId = cropId;
    }

    public int getPlantID(World world, int x, int y, int z) {
        return cropId;
    }

    public int getPlantMetadata(World world, int x, int y, int z) {
        return 0;
    }
}
