/*
 * Builds the container behind a jack's screen. It holds six upgrade slots backed by the inventory
 * of the vehicle on the jack, then the player's 27 main-inventory slots and 9 hotbar slots.
 * Shift-clicking sends upgrade items to the player slots, and player items to the first upgrade
 * slot that accepts them. The nested UpgradeSlot decides what each index accepts from the
 * vehicle's canChange permissions. setVehicle swaps the vehicle and rebinds all six slots,
 * replacing each slot's inventory through reflection, and closing the container also closes the
 * vehicle inventory.
 */
package fr.zenvotec.ngvehicles.common.inventory.container;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.client.gui.GuiJack;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemEngine;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemSkinSprayer;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemWheels;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import java.lang.reflect.Field;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.util.ResourceLocation;

public class ContainerJack extends Container
{	
	private TileEntityJack tile;
	private InventoryPlayer inv;
	/**
	 * Read from the jack once at construction and may be null; then the upgrade slots have no
	 * inventory and refuse every item.
	 */
	private EntityPoweredVehicle vehicle;

	/**
	 * Kept as fields so updateSlots can rebind each slot to a new vehicle.
	 */
	private UpgradeSlot engineSlot;
	private UpgradeSlot wheelsSlot;
	private UpgradeSlot skinSlot;
	private UpgradeSlot slot4;
	private UpgradeSlot slot5;
	private UpgradeSlot slot6;
	
	public ContainerJack(TileEntityJack tile, InventoryPlayer inventoryplayer) 
	{
		this.tile = tile;
		this.inv = inventoryplayer;
		
		this.vehicle = this.tile.getJackedVehicle();
		
		// Upgrade slots are added first, so container indices 0 to 5 match vehicle inventory
		// indices 0 to 5, which the shift-click code depends on.
		this.func_75146_a(this.engineSlot = new UpgradeSlot(vehicle, 0, 51, 22));
		this.func_75146_a(this.wheelsSlot = new UpgradeSlot(vehicle, 1, 51, 43));
		this.func_75146_a(this.skinSlot = new UpgradeSlot(vehicle, 2, 51, 64));
		this.func_75146_a(this.slot4 = new UpgradeSlot(vehicle, 3, 188, 22));
		this.func_75146_a(this.slot5 = new UpgradeSlot(vehicle, 4, 188, 43));
		this.func_75146_a(this.slot6 = new UpgradeSlot(vehicle, 5, 188, 64));

		int i;

		// Player main inventory indices 9 to 35 become container indices 6 to 32; for example i=1,
		// j=2 gives inventory index 20 drawn at (84, 110).
		for (i = 0; i < 3; ++i)
		{
			for (int j = 0; j < 9; ++j)
			{
				this.func_75146_a(new Slot(inventoryplayer, j + i * 9 + 9, 48 + j * 18, 92 + i * 18));
			}
		}

		// Hotbar indices 0 to 8 become container indices 33 to 41 on the row at y 150.
		for (i = 0; i < 9; ++i)
		{
			this.func_75146_a(new Slot(inventoryplayer, i, 48 + i * 18, 150));
		}
	}

	/**
	 * With no vehicle the screen stays open; otherwise the vehicle inventory must be usable by the
	 * player, the vehicle alive and closer than 8 blocks.
	 */
	@Override
	public boolean func_75145_c(EntityPlayer entityplayer) 
	{
		return vehicle == null || (vehicle.getVehicleInventory().func_70300_a(entityplayer) && vehicle.func_70089_S() && vehicle.func_70032_d(entityplayer) < 8);
	}

	/**
	 * Returns a copy of the clicked stack as it was before the move, or null when the slot is
	 * empty, there is no vehicle or nothing could be merged.
	 */
	@Override
	public ItemStack func_82846_b(EntityPlayer player, int index)
	{
		ItemStack before = null;
		Slot slot = (Slot) this.field_75151_b.get(index);

		if (slot != null && slot.func_75216_d() && vehicle != null)
		{
			ItemStack stack = slot.func_75211_c();
			before = stack.func_77946_l();

			// Indices below the vehicle inventory size count as upgrade slots and merge into the
			// player slots from the last one backward; with a six-slot inventory that is 41 down
			// to 6.
			if (index < this.vehicle.getVehicleInventory().func_70302_i_()) 
			{
				if (!this.func_75135_a(stack, this.vehicle.getVehicleInventory().func_70302_i_(), this.field_75151_b.size(), true))
				{
					return null;
				}
			}
			else
			{
				// Player items go only to the first upgrade slot whose isItemValid accepts them,
				// and each merge range covers that single slot.
				if (this.func_75139_a(0).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 0, 1, false))
					{
						return null;
					}
				}
				else if(this.func_75139_a(1).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 1, 2, false)) 
					{
						return null;
					}
				}
				else if(this.func_75139_a(2).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 2, 3, false)) 
					{
						return null;
					}
				}
				else if(this.func_75139_a(3).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 3, 4, false)) 
					{
						return null;
					}
				}
				else if(this.func_75139_a(4).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 4, 5, false)) 
					{
						return null;
					}
				}
				else if(this.func_75139_a(5).func_75214_a(stack))
				{
					if (!this.func_75135_a(stack, 5, 6, false)) 
					{
						return null;
					}
				}
				else
				{
					// An item no upgrade slot accepts stays where it is.
					return null;
				}
			}

			// The merge shrinks stack in place. An emptied source slot is cleared rather than
			// left holding a zero-size stack.
			if (stack != null && stack.field_77994_a > 0)
			{
				slot.func_75218_e();
			} else
			{
				slot.func_75215_d(null);
			}
		}

		return before;
	}

	@Override
	public void func_75134_a(EntityPlayer player)
	{
		// The base close handling runs before the vehicle inventory is closed.
		super.func_75134_a(player);

		if (vehicle != null) 
			vehicle.getVehicleInventory().func_70305_f();
	}

	/**
	 * A null vehicle leaves each slot's inventory unchanged but makes the slot refuse items.
	 */
	public void updateSlots()
	{
		this.engineSlot.setVehicle(vehicle);
		this.wheelsSlot.setVehicle(vehicle);
		this.skinSlot.setVehicle(vehicle);
		this.slot4.setVehicle(vehicle);
		this.slot5.setVehicle(vehicle);
		this.slot6.setVehicle(vehicle);
	}
	
	public EntityPoweredVehicle getVehicle()
	{
		return this.vehicle;
	}
	
	/**
	 * Use this rather than setting the field, so all six slots follow the new vehicle.
	 */
	public void setVehicle(EntityPoweredVehicle vehicle)
	{
		this.vehicle = vehicle;
		this.updateSlots();
	}
	
	/**
	 * Holds one upgrade item in a vehicle inventory slot, and its access methods all tolerate a
	 * null inventory.
	 */
	public static class UpgradeSlot extends Slot
	{
		public static Field inventoryField;
		private EntityPoweredVehicle vehicle;

		// The slot's inventory field is final, so it is swapped through reflection
		static {
			try {
				// Which of the two field names is looked up depends on a boolean flag in the
				// launcher blackboard; a failed lookup is only printed.
				inventoryField = Slot.class.getDeclaredField(((Boolean)Launch.blackboard.get("fml.deobfuscatedEnvironment")).booleanValue() ? "inventory" : "field_75224_c");
				inventoryField.setAccessible(true);
			} catch (NoSuchFieldException | SecurityException e) {
				e.printStackTrace();
			}
		}
		
		public UpgradeSlot(EntityPoweredVehicle vehicle, int index, int x, int y)
		{
			// Without a vehicle the slot starts with a null inventory, which the overrides below
			// check before each access.
			super(vehicle != null ? vehicle.getVehicleInventory() : null, index, x, y);
			this.vehicle = vehicle;
		}

		@Override
		public boolean func_75214_a(ItemStack itemstack) 
		{
			if(vehicle == null)
			{
				return false;
			}

			// Index 0 takes engines, 1 wheels and 2 skin sprayers compatible with the vehicle; 3
			// to 5 take any item their vehicle flag allows, and other indices refuse.
			switch(this.getSlotIndex())
			{
			case 0:
				return vehicle.canChangeEngine() && itemstack.func_77973_b() instanceof ItemEngine;

			case 1:
				return vehicle.canChangeWheels() && itemstack.func_77973_b() instanceof ItemWheels;

			case 2:
				return vehicle.canChangeSkin() && itemstack.func_77973_b() instanceof ItemSkinSprayer && ItemSkinSprayer.Skins.isVehicleCompatible(vehicle, itemstack);

				
			case 3:
				return vehicle.canChangeAnythingElseHaha1();
				
			case 4:
				return vehicle.canChangeAnythingElseHaha2();
			
			case 5:
				return vehicle.canChangeAnythingElseHaha3();
			}

			return false;
		}

		@Override
		public int func_75219_a() 
		{
			return 1;
		}

		@Override
		public boolean func_111238_b() 
		{
			// Same per-index permissions as isItemValid without the item test, so a slot whose
			// part cannot be changed reports false.
			if(vehicle == null) return false;

			switch(this.getSlotIndex()) 
			{
			case 0:
				return vehicle.canChangeEngine();
			case 1:
				return vehicle.canChangeWheels();
			case 2:
				return vehicle.canChangeSkin();
			case 3:
				return vehicle.canChangeAnythingElseHaha1();
			case 4:
				return vehicle.canChangeAnythingElseHaha2();
			case 5:
				return vehicle.canChangeAnythingElseHaha3();
			}

			return false;
		}

		@SideOnly(Side.CLIENT)
		@Override
		public ResourceLocation getBackgroundIconTexture() 
		{
			return GuiJack.textures;
		}

		@Override
		public ItemStack func_75211_c() 
		{
			// Goes straight to the bound inventory by slot index and gives null when none is
			// bound.
			return this.field_75224_c == null ? null : this.field_75224_c.func_70301_a(this.getSlotIndex());
		}

		@Override
		public void func_75215_d(ItemStack stack) 
		{	
			if(this.field_75224_c != null) 
			{
				this.field_75224_c.func_70299_a(this.getSlotIndex(), stack);
			}
			this.func_75218_e();
		}

		@Override
		public void func_75218_e() 
		{
			if(this.field_75224_c != null) 
			{
				this.field_75224_c.func_70296_d();
			}
		}

		@Override
		public ItemStack func_75209_a(int amount) 
		{
			return this.field_75224_c == null ? null : this.field_75224_c.func_70298_a(this.getSlotIndex(), amount);
		}

		@Override
		public boolean func_75217_a(IInventory otherInventory, int index) 
		{
			return this.field_75224_c == null ? false : otherInventory == this.field_75224_c && index == this.getSlotIndex();
		}

		public void setVehicle(EntityPoweredVehicle vehicle) 
		{
			this.vehicle = vehicle;
			// With a null vehicle the previous inventory stays bound.
			if (this.vehicle != null) 
				setInventory(this.vehicle.getVehicleInventory());
		}

		private void setInventory(InventoryBasic vehicleInventory) 
		{
			try {
				inventoryField.set(this, vehicleInventory);
			} catch (IllegalArgumentException | IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

}
