// Stand-in for Minecraft 1.6.4's Block (net.minecraft.block.Block): the id registry with the vanilla blocks the farm jobs touch and the workstation recipes name, and the hooks the world and the mod call.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class Block {
    /** blocksList: indexed by block id; id 0 (air) stays null. */
    public static final Block[] field_71973_m = new Block[4096];
    /** dirt (3) */
    public static Block field_71979_v;
    /** waterMoving (8) */
    public static Block field_71942_A;
    /** waterStill (9) */
    public static Block field_71943_B;
    /** tilledField (60) */
    public static Block field_72050_aA;
    /** snow layer (78) */
    public static Block field_72037_aS;

    /** blockID */
    public final int field_71990_ca;
    private String unlocalizedName;

    static {
        new BlockGrass(2).func_71864_b("grass");
        field_71979_v = new BlockDirt(3).func_71864_b("dirt");
        field_71942_A = new Block(8, Material.water) {
            @Override
            public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
                return null;
            }
        }.func_71864_b("water");
        field_71943_B = new Block(9, Material.water) {
            @Override
            public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
                return null;
            }
        }.func_71864_b("water");
        new BlockCrops(59).func_71864_b("crops");
        field_72050_aA = new BlockFarmland(60).func_71864_b("farmland");
        field_72037_aS = new Block(78, Material.snow) {
            // A snow layer (metadata 0..7 = 1..8 eighths) is walked through until it is 3 layers deep.
            @Override
            public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
                return (world.func_72805_g(x, y, z) & 7) >= 3 ? AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 0.5D, z + 1) : null;
            }
        }.func_71864_b("snow");
        new BlockCrops(141) {
            @Override
            protected int func_82532_h() {
                return 391;
            }

            @Override
            protected int func_82533_j() {
                return 391;
            }
        }.func_71864_b("carrots");
        new BlockCrops(142) {
            @Override
            protected int func_82532_h() {
                return 392;
            }

            @Override
            protected int func_82533_j() {
                return 392;
            }
        }.func_71864_b("potatoes");
        // The vanilla blocks the workstation recipes name, plain.
        new Block(20, Material.glass).func_71864_b("glass");
        new Block(22, Material.rock).func_71864_b("blockLapis");
        new Block(23, Material.rock).func_71864_b("dispenser");
        new Block(46, Material.tnt).func_71864_b("tnt");
        new Block(54, Material.field_76245_d).func_71864_b("chest");
        new Block(57, Material.field_76243_f).func_71864_b("blockDiamond");
        new Block(69, Material.circuits).func_71864_b("lever");
        new Block(80, Material.craftedSnow).func_71864_b("snow");
        new Block(133, Material.field_76243_f).func_71864_b("blockEmerald");
        new Block(148, Material.field_76243_f).func_71864_b("weightedPlate_heavy");
        new Block(158, Material.rock).func_71864_b("dropper");
        new Block(173, Material.rock).func_71864_b("blockCoal");
    }

    /** A block made at a taken id replaces the one there (a host started again in one process makes its blocks again). */
    public Block(int id, Material material) {
        this.field_71990_ca = id;
        field_71973_m[id] = this;
        // Every block gets its item form at the same id, as the game gives one to each block.
        if (Item.field_77698_e[id] == null) {
            new ItemBlock(id - 256);
        }
    }

    /** setTextureName: no textures here. */
    public Block func_111022_d(String name) {
        return this;
    }

    /** setHardness: nothing digs blocks here. */
    protected Block func_71848_c(float hardness) {
        return this;
    }

    /** setBlockUnbreakable */
    protected Block func_71875_q() {
        return func_71848_c(-1.0F);
    }

    /** setCreativeTab: no creative screen here. */
    public Block func_71849_a(CreativeTabs tab) {
        return this;
    }

    /** setUnlocalizedName */
    public Block func_71864_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_71917_a() {
        return "tile." + unlocalizedName;
    }

    /** breakBlock: called by the world when this block is replaced; the world removes the tile entity itself. */
    public void func_71852_a(World world, int x, int y, int z, int oldBlockId, int oldMeta) {
    }

    /** getRenderType */
    public int func_71857_b() {
        return 0;
    }

    /** renderAsNormalBlock */
    public boolean func_71886_c() {
        return true;
    }

    /** isOpaqueCube */
    public boolean func_71926_d() {
        return true;
    }

    /** hasTileEntity */
    public boolean func_71887_s() {
        return false;
    }

    /** Forge: whether a block with this metadata has a tile entity. */
    public boolean hasTileEntity(int metadata) {
        return func_71887_s();
    }

    /** Forge: the new tile entity the world puts at a placed block, when hasTileEntity says so. */
    public TileEntity createTileEntity(World world, int metadata) {
        return null;
    }

    /** onBlockPlacedBy: called by an item placing this block, after the block (and its tile entity) is set. */
    public void func_71860_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack stack) {
    }

    /** onBlockActivated: a player's right click on the block; true when it did something. */
    public boolean func_71903_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** updateTick: the world's random tick of this block. */
    public void func_71847_b(World world, int x, int y, int z, Random random) {
    }

    /** getCollisionBoundingBoxFromPool: a full cube, or null for nothing to collide with. */
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    /** getSelectedBoundingBoxFromPool */
    public AxisAlignedBB func_71911_a_(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1);
    }

    /** getSubBlocks */
    public void func_71879_a(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack(id, 1, 0));
    }

    /** Forge: what breaking the block drops; by default the block itself. */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        drops.add(new ItemStack(field_71990_ca, 1, 0));
        return drops;
    }

    /** Forge: the axes rotateBlock accepts; none by default. */
    public ForgeDirection[] getValidRotations(World worldObj, int x, int y, int z) {
        return new ForgeDirection[0];
    }

    /** Forge: rotates the block around an axis; true when it turned. */
    public boolean rotateBlock(World worldObj, int x, int y, int z, ForgeDirection axis) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + field_71990_ca + ", " + unlocalizedName + "]";
    }
}
