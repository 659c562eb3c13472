// Stand-in for Minecraft 1.6.4's BlockContainer (net.minecraft.block.BlockContainer): a block whose tile entity comes from func_72274_a.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class BlockContainer extends Block {
    protected BlockContainer(int id, Material material) {
        super(id, material);
    }

    /** createNewTileEntity */
    public abstract TileEntity func_72274_a(World world);

    @Override
    public boolean func_71887_s() {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, int metadata) {
        return func_72274_a(world);
    }
}
