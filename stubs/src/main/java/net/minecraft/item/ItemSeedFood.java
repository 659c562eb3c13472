// Stand-in for Minecraft 1.6.4's ItemSeedFood (net.minecraft.item.ItemSeedFood): carrots and potatoes, which are planted like seeds but are not ItemSeeds; eating is left out.
package net.minecraft.item;

import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ItemSeedFood extends Item implements IPlantable {
    private final int cropId;

    public ItemSeedFood(int id, int cropId) {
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
