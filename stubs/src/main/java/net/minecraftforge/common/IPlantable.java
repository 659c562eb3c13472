// Stand-in for Forge 1.6.4's IPlantable (net.minecraftforge.common.IPlantable): an item that says which block it plants.
package net.minecraftforge.common;

import net.minecraft.world.World;

public interface IPlantable {
    int getPlantID(World world, int x, int y, int z);
    int getPlantMetadata(World world, int x, int y, int z);
}
