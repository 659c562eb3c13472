// Stand-in for Pam's HarvestCraft seeds: plant the shared crop block on farmland by a seeder, its tile set to this crop.
package pamharvestcraft;

import net.minecraft.item.ItemSeeds;
import net.minecraft.world.World;

public class ItemPamSeeds extends ItemSeeds {
    private final int cropID;

    public ItemPamSeeds(int id, int cropID) {
        super(id, BlockPamCrop.INSTANCE.field_71990_ca);
        this.cropID = cropID;
        BlockPamCrop.SEEDS.put(cropID, this);
    }

    /** The crop id, for the planted tile. */
    @Override
    public int getPlantMetadata(World world, int x, int y, int z) {
        return this.cropID;
    }
}
