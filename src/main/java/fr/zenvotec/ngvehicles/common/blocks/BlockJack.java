/*
 * Defines the jack block: using it opens a GUI, each block keeps a TileEntityJack, and its
 * bounding box is reshaped from that tile's state. Facing on placement and rotation comes from
 * BlockRotatedObject. Breaking the block tells the tile to destroy itself before the inherited
 * handling runs.
 */
package fr.zenvotec.ngvehicles.common.blocks;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class BlockJack extends BlockRotatedObject {

    public BlockJack(int id) {
        super(id, Material.field_76245_d);
        func_71864_b("jack");
        func_111022_d("iron_block");
        func_71849_a(NGVehicles.toolsTab);
        func_71848_c(2.0f);
    }

    public AxisAlignedBB func_71911_a_(World world, int x, int y, int z) {
        // Delegates to func_71872_e, so both box methods give the same shape, thin or full, for
        // the jack's current state.
        return func_71872_e(world, x, y, z);
    }

    @Override
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The GUI opens with id 0 only while world.field_72995_K is false, but true is returned on
        // both sides.
        if (!world.field_72995_K) {
            player.openGui(NGVehicles.instance, 0, world, x, y, z);
        }
        return true;
    }

    @Override
    public void func_71852_a(World world, int x, int y, int z, int oldBlockId, int oldMeta) {
        ((TileEntityJack) world.func_72796_p(x, y, z)).destroy();
        super.func_71852_a(world, x, y, z, oldBlockId, oldMeta);
    }

    @Override
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        if (world.func_72796_p(x, y, z) != null) {
            // With a jacked vehicle the inherited box is used; otherwise the box is a flat slab
            // one block wide and 0.0625 high, e.g. at (10, 64, 5) it spans y 64 to 64.0625. With
            // no tile at all the inherited box is returned.
            return ((TileEntityJack) world.func_72796_p(x, y, z)).hasJackedVehicle() ? super.func_71872_e(world, x, y, z) : AxisAlignedBB.func_72330_a(0 + x, 0 + y, 0 + z, 1 + x, 0.0625D + y, 1 + z);
        }
        else {
            return super.func_71872_e(world, x, y, z);
        }
    }

    @Override
    public int func_71857_b() {
        return -1;
    }

    @Override
    public boolean func_71886_c() {
        return false;
    }

    @Override
    public boolean func_71926_d() {
        return false;
    }

    @Override
    public boolean func_71887_s() {
        return true;
    }

    public boolean hasTileEntity(int metadata) {
        return true;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return new TileEntityJack();
    }
}
