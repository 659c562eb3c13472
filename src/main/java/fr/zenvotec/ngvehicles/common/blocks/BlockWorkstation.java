/*
 * Defines the workstation block as a BlockContainer holding a TileEntityWorkstation. Using it
 * opens a GUI whose id is the block's own field_71990_ca. It repeats the four-way facing logic of
 * BlockRotatedObject, storing a facing from 0 to 3 on placement and stepping it on Forge rotation
 * requests.
 */
package fr.zenvotec.ngvehicles.common.blocks;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockWorkstation extends BlockContainer {

	public BlockWorkstation(int id) {
		super(id, Material.field_76245_d);
		func_71864_b("workstation");
		func_71849_a(NGVehicles.toolsTab);
		func_111022_d("iron_block");
		func_71848_c(2.0F);
	}

	@Override
	public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX,
			float hitY, float hitZ) {
		// The GUI is opened only while world.field_72995_K is false, yet true is returned either
		// way.
		if (!world.field_72995_K)
			player.openGui(NGVehicles.instance, this.field_71990_ca, world, x, y, z);
		return true;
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
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack stack)
    {
        // Yaw times 4/360 plus 2.5 is masked with & 3, giving a facing from 0 to 3 for any yaw.
        world.func_72921_c(x, y, z, MathHelper.func_76128_c(living.field_70177_z * 4.0F / 360.0F + 2.5D) & 3, 2);
    }

    @Override
    public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis) {
        if ((axis != ForgeDirection.NORTH) && (axis != ForgeDirection.SOUTH) && (axis != ForgeDirection.EAST) && (axis != ForgeDirection.WEST))
            return false;
        if (world.field_72995_K)
            return false;
        // For accepted axes, adds one to the stored value and wraps past 3, so 3 becomes 0; the
        // call is refused where field_72995_K is true.
        int direction = world.func_72805_g(x, y, z) + 1;
        if (direction > 3)
            direction = 0;
        world.func_72921_c(x, y, z, direction, 3);
        return true;
    }

    @Override
    public ForgeDirection[] getValidRotations(World worldObj, int x, int y, int z) {
        return new ForgeDirection[] { ForgeDirection.NORTH, ForgeDirection.SOUTH, ForgeDirection.EAST, ForgeDirection.WEST };
    }

	@Override
	public TileEntity func_72274_a(World world) {
		// Each call returns a new, separate tile entity.
		return new TileEntityWorkstation();
	}
}
