/*
 * Defines the vehicle crate block and a static registry that maps vehicle names to EntityVehicle
 * classes. Registered names feed the creative list, and create builds the same kind of stack for
 * other code; both store the name under BlockEntityComp in the item tag. When a player places such
 * a stack, the name is copied into the new TileEntityVehicleCrate and the crate is opened for that
 * player. Breaking the block drops nothing.
 */
package fr.zenvotec.ngvehicles.common.blocks;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityVehicleCrate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockVehicle extends Block {
	/**
	 * Keyed by vehicle name; being a HashMap, its iteration order, and so the creative list order,
	 * is unspecified.
	 */
	private static final HashMap<String, Class<? extends EntityVehicle>> REGISTERED_CRATES = new HashMap<String, Class<? extends EntityVehicle>>();

	public BlockVehicle(int id) {
		super(id, Material.field_76243_f);
		func_71864_b("vehicle");
		func_111022_d("iron_block");
		func_71849_a(NGVehicles.vehiclesTab);
		func_71875_q();
	}

	@Override
	public void func_71860_a(World world, int x, int y, int z, EntityLivingBase living, ItemStack stack) {
		// Only a player placing on the server sets up the crate, from the BlockEntityComp compound
		// that create and the creative list build. A stack without a tag leaves a closed crate.
		if (!world.field_72995_K)
			if (living instanceof EntityPlayer) {
				TileEntity tileEntity = world.func_72796_p(x, y, z);
				if (tileEntity instanceof TileEntityVehicleCrate && stack.func_77942_o()) {
					// A combat helicopter crate, matched case-insensitively, is set up only for
					// one fixed display name, also compared case-insensitively; for anyone else
					// the method returns early and the crate's entity id is never set.
					if ((((NBTTagCompound) stack.func_77978_p().func_74781_a("BlockEntityComp")).func_74779_i("vehicle").equalsIgnoreCase("combat helicopter"))
							&& (!((EntityPlayer) living).getDisplayName().equalsIgnoreCase("SamplePilot")))
						return;
					TileEntityVehicleCrate te = (TileEntityVehicleCrate) tileEntity;
					// Logs the placer, the vehicle name and the coordinates to standard output.
					System.out.println(((EntityPlayer) living).getDisplayName() + " spawn " + ((NBTTagCompound) stack.func_77978_p().func_74781_a("BlockEntityComp")).func_74779_i("vehicle")
							+ "(" + x + ":" + y + ":" + z + ")");
					// The entity id is set before open, which receives the player's
					// field_71092_bJ.
					te.setEntityId(((NBTTagCompound) stack.func_77978_p().func_74781_a("BlockEntityComp")).func_74779_i("vehicle"));
					te.open(((EntityPlayer) living).field_71092_bJ);
				}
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
		return new TileEntityVehicleCrate();
	}

	@Override
	public void func_71879_a(int meta, CreativeTabs tab, List list) {
		// Builds one stack per registered name; unlike create, these tags carry no engineTier
		// entry.
		for (String vehicle : BlockVehicle.REGISTERED_CRATES.keySet()) {
			final NBTTagCompound comp = new NBTTagCompound();
			comp.func_74778_a("vehicle", vehicle);
			final NBTTagCompound itemComp = new NBTTagCompound("tag");
			itemComp.func_74782_a("BlockEntityComp", comp);
			ItemStack stack = new ItemStack(this);
			stack.func_77982_d(itemComp);
			stack.func_82834_c("§r§6" + vehicle);

			list.add(stack);
		}
	}

	/**
	 * Builds a one-item crate stack for the given name with engineTier 0, using the shared
	 * NGVehicles.VEHICLE_BLOCK instance and the same display name prefix as the creative list.
	 */
	public static ItemStack create(String vehicle) {
		final NBTTagCompound blockEntityTag = new NBTTagCompound();
		blockEntityTag.func_74778_a("vehicle", vehicle);
		blockEntityTag.func_74768_a("engineTier", 0);
		final NBTTagCompound itemTag = new NBTTagCompound("tag");
		itemTag.func_74782_a("BlockEntityComp", blockEntityTag);
		ItemStack stack = new ItemStack(NGVehicles.VEHICLE_BLOCK);
		stack.func_77982_d(itemTag);
		stack.func_82834_c("§r§6" + vehicle);
		return stack;

	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int metadata, int fortune) {
		// An empty list means breaking the crate never drops an item.
		return new ArrayList<ItemStack>();
	}

	/**
	 * The first class registered under a name is kept; later calls with the same name are ignored.
	 */
	public static void registerVehicle(String id, Class<? extends EntityVehicle> classe) {
		if (!BlockVehicle.REGISTERED_CRATES.containsKey(id))
			BlockVehicle.REGISTERED_CRATES.put(id, classe);
	}

	/**
	 * Scans entries, comparing classes by identity, and returns the first matching name, or an
	 * empty string when none match; if several names share a class, which one is returned depends
	 * on HashMap order.
	 */
	public static String getNameFromClass(Class<? extends EntityVehicle> classe) {
		for (Map.Entry<String, Class<? extends EntityVehicle>> entry : BlockVehicle.REGISTERED_CRATES.entrySet())
			if (entry.getValue() == classe)
				return entry.getKey();
		return "";
	}
}
