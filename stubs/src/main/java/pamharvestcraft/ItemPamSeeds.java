// Stand-in for Pam's HarvestCraft seeds: plant the shared crop block on farmland, by hand or by a seeder, its tile set to this crop.
package pamharvestcraft;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemPamSeeds extends ItemSeeds {
    private final int cropID;

    public ItemPamSeeds(int id, int cropID) {
        super(id, BlockPamCrop.INSTANCE.field_71990_ca, Block.field_72050_aA.field_71990_ca);
        this.cropID = cropID;
        BlockPamCrop.SEEDS.put(cropID, this);
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!super.func_77648_a(stack, player, world, x, y, z, side, hitX, hitY, hitZ)) {
            return false;
        }
        TileEntity tile = world.func_72796_p(x, y + 1, z);
        if (tile instanceof TileEntityPamCrop) {
            ((TileEntityPamCrop) tile).setCropID(this.cropID);
        }
        return true;
    }

    /** The crop id, for the planted tile. */
    @Override
    public int getPlantMetadata(World world, int x, int y, int z) {
        return this.cropID;
    }
}
