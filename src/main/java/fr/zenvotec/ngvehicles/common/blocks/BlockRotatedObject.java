/*
 * Base block that stores a four-way facing through func_72921_c, choosing it from the placer's yaw
 * and stepping it on Forge rotation requests.
 */
package fr.zenvotec.ngvehicles.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class BlockRotatedObject extends Block {
	public BlockRotatedObject(int id, Material material) {
		super(id, material);
	}

	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack stack) {
		// The & 3 masks the computed value into 0 to 3, so any yaw, negative ones included, yields
		// one of four facings.
		world.func_72921_c(x, y, z, MathHelper.func_76128_c(living.field_70177_z * 4.0F / 360.0F + 2.5D) & 3, 2);
	}

	@Override
	public boolean rotateBlock(World world, int x, int y, int z, ForgeDirection axis) {
		if ((axis != ForgeDirection.NORTH) && (axis != ForgeDirection.SOUTH) && (axis != ForgeDirection.EAST) && (axis != ForgeDirection.WEST))
			return false;
		if (world.field_72995_K)
			return false;
		// Only the four horizontal axes turn the block, and only while field_72995_K is false;
		// each call adds one and wraps, so 3 becomes 0.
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

}
