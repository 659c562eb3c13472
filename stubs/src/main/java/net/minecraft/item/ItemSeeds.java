package net.minecraft.item;

import net.minecraftforge.common.IPlantable;

public class ItemSeeds extends Item implements IPlantable {
    public int getPlantID(net.minecraft.world.World world, int x, int y, int z) { return 0; }
    public int getPlantMetadata(net.minecraft.world.World world, int x, int y, int z) { return 0; }
}
