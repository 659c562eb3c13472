// Stand-in for Pam's HarvestCraft seed food: a crop's food that is planted, like seeds, as its own crop.
package pamharvestcraft;

import net.minecraft.item.ItemSeedFood;
import net.minecraft.world.World;

public class ItemPamSeedFood extends ItemSeedFood {
    private final int cropID;

    public ItemPamSeedFood(int id, int cropID) {
        super(id, BlockPamCrop.INSTANCE.field_71990_ca);
        this.cropID = cropID;
        BlockPamCrop.FOOD.put(cropID, this);
    }

    /** The crop id, for the planted tile. */
    @Override
    public int getPlantMetadata(World world, int x, int y, int z) {
        return this.cropID;
    }
}
