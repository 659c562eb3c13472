package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block {
    public static Block field_71942_A;
    public static Block field_71943_B;
    public static Block[] field_71973_m;
    public static Block field_71979_v;
    public int field_71990_ca;
    public static Block field_72037_aS;
    public static Block field_72050_aA;
    public Block(int id, Material material) {}
    protected Block() {}
    public TileEntity createTileEntity(World world, int metadata) { return null; }
    public Block func_111022_d(String p0) { return null; }
    protected Block func_71848_c(float p0) { return null; }
    public Block func_71849_a(CreativeTabs p0) { return null; }
    public void func_71852_a(World p0, int p1, int p2, int p3, int p4, int p5) {}
    public int func_71857_b() { return 0; }
    public void func_71860_a(World p0, int p1, int p2, int p3, EntityLivingBase p4, ItemStack p5) {}
    public Block func_71864_b(String p0) { return null; }
    public AxisAlignedBB func_71872_e(World p0, int p1, int p2, int p3) { return null; }
    protected Block func_71875_q() { return null; }
    public void func_71879_a(int p0, CreativeTabs p1, List p2) {}
    public boolean func_71886_c() { return false; }
    public boolean func_71887_s() { return false; }
    public boolean func_71903_a(World p0, int p1, int p2, int p3, EntityPlayer p4, int p5, float p6, float p7, float p8) { return false; }
    public AxisAlignedBB func_71911_a_(World p0, int p1, int p2, int p3) { return null; }
    public boolean func_71926_d() { return false; }
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) { return null; }
    public ForgeDirection[] getValidRotations(World worldObj, int x, int y, int z) { return null; }
    public boolean hasTileEntity(int metadata) { return false; }
    public boolean rotateBlock(World worldObj, int x, int y, int z, ForgeDirection axis) { return false; }
}
