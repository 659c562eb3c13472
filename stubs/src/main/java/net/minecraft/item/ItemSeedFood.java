// Stand-in for Minecraft 1.6.4's ItemSeedFood (net.minecraft.item.ItemSeedFood): carrots and potatoes, which are planted like seeds but are not ItemSeeds; eating is left out.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class ItemSeedFood extends Item implements IPlantable {
    private final int cropId;
    private final int soilId;

    public ItemSeedFood(int id, int cropId, int soilId) {
        super(id);
        this.cropId = cropId;
        this.soilId = soilId;
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return ItemSeeds.plant(stack, world, x, y, z, side, cropId, soilId);
    }

    public int getPlantID(World world, int x, int y, int z) {
        return cropId;
    }

    public int getPlantMetadata(World world, int x, int y, int z) {
        return 0;
    }
}
