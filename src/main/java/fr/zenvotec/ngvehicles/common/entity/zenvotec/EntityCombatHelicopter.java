/*
 * Implements a combat helicopter that carries four missile slots and fires them through ICBM. The
 * server owns the missiles array, and changes made through func_70296_d, pickMissile or readInv
 * are written into an item stack's tag stored at data watcher index MISSILES, from which the
 * client rebuilds a render copy. fire runs only on the server: it takes the first loaded missile,
 * launches it along the rider's look if ICBM allows, and starts a cooldown that updateVehicle
 * counts down. Slots are also saved with the entity and dropped when it is destroyed.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.client.sounds.EntityRepeatedSoundEmitter;
import fr.zenvotec.ngvehicles.client.sounds.ModSounds;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerCombatHelicopter;

import icbm.core.ICBMCore;
import icbm.explosion.entities.EntityMissile;
import icbm.explosion.ex.Ex;
import icbm.explosion.explosive.ExplosiveRegistry;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import universalelectricity.api.vector.Vector3;

public class EntityCombatHelicopter extends EntityHelicopter implements IInventory {
	/**
	 * Number of updateVehicle calls that must pass after a shot before canFire is true again.
	 */
	public static final int FIRE_COOLDOWN = 100;
	/**
	 * Data watcher index for an item stack whose tag carries the slots.
	 */
	public static final int MISSILES = 28;

	private final ItemStack missiles[] = new ItemStack[4];
	/**
	 * Counts down from FIRE_COOLDOWN to 0; zero or less means ready.
	 */
	private int fireRemain = 0;

	public EntityCombatHelicopter(World worldIn) {
		super(worldIn);
		setMaxSpeed(15.0f);
		setTurnSensitivity(3);
		func_70105_a(1.65f, 1.3f);
		setFuelCapacity(30000);
	}

	@Override
	public void func_70088_a() {
		super.func_70088_a();
		// Registered after the superclass entries with a tagless stack, so getMissilesRender has a
		// stack to read, and finds no slots, before the first sync.
		this.field_70180_af.func_75682_a(MISSILES, new ItemStack(Item.field_77669_D, 1, 0));
	}

	@SideOnly(value = Side.CLIENT)
	public ItemStack[] getMissilesRender() {
		// Slots missing from the watched tag stay null, so a stack with no tag renders four empty
		// slots.
		ItemStack[] items = new ItemStack[missiles.length];
		ItemStack itemStorage = this.field_70180_af.func_82710_f(MISSILES);

		NBTTagCompound storageTag = itemStorage.func_77978_p();
		if (storageTag != null) {
			if (storageTag.func_74764_b("heliInv")) {
				NBTTagList heliInv = storageTag.func_74761_m("heliInv");

				for (int i = 0; i < heliInv.func_74745_c(); i++) {
					NBTTagCompound tagCompound = (NBTTagCompound) heliInv.func_74743_b(i);
					int slot = tagCompound.func_74762_e("slot");
					if (tagCompound.func_74764_b("itemData"))
						items[slot] = ItemStack.func_77949_a(tagCompound.func_74775_l("itemData"));
					else
						items[slot] = null;
				}
			}
		}

		return items;
	}

	@Override
	public Vec3 func_70040_Z() {
		float yaw = this.field_70177_z;
		float pitch = this.field_70125_A;
		// 0.017453292 converts degrees to radians. With yaw 0 and pitch 0, cosYaw=-1, sinYaw=0,
		// horizontal=-1 and vertical=0, giving (0, 0, 1).
		float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);
		return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
	}

	@Override
	public double func_70042_X() {
		return 0.7d;
	}

	@Override
	public boolean canChangeEngine() {
		return false;
	}

	@Override
	public boolean canChangeSkin() {
		return false;
	}

	@Override
	public boolean canChangeAnythingElseHaha1() {
		return false;
	}

	@Override
	public boolean canChangeAnythingElseHaha2() {
		return false;
	}
	
	@Override
	public boolean canChangeAnythingElseHaha3() {
		return false;
	}

	@Override
	public ResourceLocation getBodyModel() {
		return new ResourceLocation("ngvehicles", "models/vehicles/helicopter/helicopter.obj");
	}

	@Override
	public ResourceLocation getBodyTexture() {
		return new ResourceLocation("ngvehicles", "models/vehicles/helicopter/helicopter.png");
	}

	@Override
	public ResourceLocation getWheelModel() {
		return null;
	}

	@Override
	public ResourceLocation getWheelTexture() {
		return null;
	}

	@Override
	public ResourceLocation getGuiIcon() {
		return new ResourceLocation("ngvehicles", "textures/gui/icons/helicopter.png");
	}

	@Override
	public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos) {
	}

	@Override
	public EntityRepeatedSoundEmitter getMovingSound() {
		return ModSounds.tractorEngineMoving;
	}

	public void writeInv(NBTTagCompound nbt) {
		NBTTagList invList = new NBTTagList();
		// Writes one entry per slot, four in all, each with its index; empty slots omit itemData,
		// which readers turn back into null.
		for (int i = 0; i < missiles.length; i++) {
			ItemStack itemStack = missiles[i];
			NBTTagCompound tagCompound = new NBTTagCompound();
			tagCompound.func_74768_a("slot", i);
			if (itemStack != null) {
				NBTTagCompound itemData = new NBTTagCompound();
				itemStack.func_77955_b(itemData);
				tagCompound.func_74766_a("itemData", itemData);
			}
			invList.func_74742_a(tagCompound);
		}
		nbt.func_74782_a("heliInv", invList);
	}

	@Override
	public void func_70109_d(NBTTagCompound nbt) {
		super.func_70109_d(nbt);
		// heliInv is written into the same compound the superclass fills, and func_70020_e reads
		// it back through readInv.
		writeInv(nbt);
	}

	public void readInv(NBTTagCompound nbt) {
		// Only slots named by an entry are overwritten; a compound without heliInv leaves the
		// array as it is.
		if (nbt.func_74764_b("heliInv")) {
			NBTTagList heliInv = nbt.func_74761_m("heliInv");

			for (int i = 0; i < heliInv.func_74745_c(); i++) {
				NBTTagCompound tagCompound = (NBTTagCompound) heliInv.func_74743_b(i);
				int slot = tagCompound.func_74762_e("slot");
				if (tagCompound.func_74764_b("itemData"))
					missiles[slot] = ItemStack.func_77949_a(tagCompound.func_74775_l("itemData"));
				else
					missiles[slot] = null;
			}
		}
		// On the server, the loaded slots are pushed to the watcher right after reading.
		if (!this.field_70170_p.field_72995_K)
			syncInvWithDataWatcher();
	}

	@Override
	public void func_70020_e(NBTTagCompound nbt) {
		super.func_70020_e(nbt);
		readInv(nbt);
	}

	@Override
	public int func_70302_i_() {
		return missiles.length;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		if ((slot >= 0) && (slot < missiles.length))
			return missiles[slot];
		return null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		// If the stack holds no more than amount, the whole stack is taken: with 3 items and
		// amount 5, all 3 come back and the slot clears. Otherwise func_77979_a takes amount off
		// and the slot clears if its count reaches 0. Either path syncs through func_70296_d.
		if (missiles[slot] != null)
			if (missiles[slot].field_77994_a <= amount) {
				final ItemStack itemstack = missiles[slot];
				missiles[slot] = null;
				this.func_70296_d();
				return itemstack;
			} else {
				final ItemStack itemstack = missiles[slot].func_77979_a(amount);
				if (missiles[slot].field_77994_a == 0)
					missiles[slot] = null;
				this.func_70296_d();
				return itemstack;
			}
		return null;
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		if (missiles[slot] != null) {
			final ItemStack itemstack = missiles[slot];
			missiles[slot] = null;
			return itemstack;
		}
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		if ((slot < 0) || (slot >= this.func_70302_i_()))
			return;
		missiles[slot] = stack;
	}

	@Override
	public String func_70303_b() {
		return "";
	}

	@Override
	public boolean func_94042_c() {
		return false;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public void updateVehicle() {
		super.updateVehicle();
		if (fireRemain > 0)
			fireRemain--;

	}

	@Override
	public void func_70296_d() {
		// Syncs only where field_72995_K is false, so the watcher is written from one side.
		if (!this.field_70170_p.field_72995_K)
			syncInvWithDataWatcher();
	}

	public void syncInvWithDataWatcher() {
		// Each sync builds a fresh stack whose tag holds the current heliInv list and replaces the
		// value at index MISSILES.
		final ItemStack itemStack = new ItemStack(Item.field_77669_D);
		itemStack.field_77990_d = new NBTTagCompound();
		writeInv(itemStack.field_77990_d);
		this.field_70180_af.func_75692_b(MISSILES, itemStack);
	}

	@Override
	public boolean func_70300_a(EntityPlayer entityplayer) {
		// Only the vehicle's owner, as isOwner decides, may use the inventory.
		return isOwner(entityplayer);
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		// Null stacks and out-of-range slots are refused before the item id check.
		if ((stack == null) || (slot < 0) || (slot >= this.func_70302_i_()))
			return false;
		return stack.field_77993_c == 19483; // missile's id
	}

	@Override
	public boolean hasInventory() {
		return true;
	}

	@Override
	public Container createContainer(EntityPlayer player) {
		return new ContainerCombatHelicopter(this, player.field_71071_by);
	}

	public boolean canFire() {
		return this.fireRemain <= 0;
	}

	public ItemStack pickMissile(boolean infinite) {
		// Returns the first non-empty slot in index order; with infinite true the stack stays in
		// place, otherwise the slot is cleared and synced at once.
		for (int i = 0; i < missiles.length; i++) {
			ItemStack itemStack = missiles[i];
			if (itemStack != null) {
				if (!infinite) {
					missiles[i] = null;
					this.syncInvWithDataWatcher();
				}
				return itemStack;
			}
		}
		return null;
	}

	public void fire() {
		if (this.field_70170_p.field_72995_K) {
			return;
		}

		// Nothing happens during cooldown or unless the rider is an EntityPlayer.
		if (this.canFire())
			if (this.field_70153_n instanceof EntityPlayer) {
				EntityPlayer player = (EntityPlayer) this.field_70153_n;
				// The player's field_75098_d flag is passed as infinite, so when it is true the
				// missile is not removed from its slot.
				ItemStack itemStack = pickMissile(player.field_71075_bZ.field_75098_d);
				if (itemStack != null) {
					// The value from func_77960_j selects the explosive in ExplosiveRegistry.
					Ex explosive = (Ex) ExplosiveRegistry.get(itemStack.func_77960_j());
					// The origin is the player's position lowered by 1.5; the missile starts 1.1
					// along the look vector and aims at the point 100 along it, e.g. looking along
					// +x from (0, 70, 0) gives start (1.1, 68.5, 0) and target (100, 68.5, 0).
					Vector3 origin = Vector3.translate(new Vector3(player), new Vector3(0, -1.5, 0));
					Vector3 look = new Vector3(player.func_70676_i(1.0f));
					Vector3 start = Vector3.translate(origin, Vector3.scale(look, 1.1));
					Vector3 target = Vector3.translate(origin, Vector3.scale(look, 100));
					EntityMissile entityMissile = new EntityMissile(this.field_70170_p, start, explosive.getID(), -player.field_70177_z, -player.field_70125_A);
					// Target coordinates are cast to int for the ICBM launch check; a refused
					// launch spawns nothing.
					if (ICBMCore.proxy.playerCanLaunchMissile(player, entityMissile, (int) target.x, (int) target.y, (int) target.z, false)) {
						entityMissile.setFromPlatform(false);
						entityMissile.setPlayerLauncher(player);
						this.field_70170_p.func_72838_d(entityMissile);

						// The missile is told to ignore the pilot, the helicopter, each extra seat
						// and each seat's rider before launch.
						entityMissile.ignore(player);
						entityMissile.ignore(this);
						for (EntitySeat entitySeat : this.getAdditionalSeats()) {
							if (entitySeat != null) {
								entityMissile.ignore(entitySeat);
								if (entitySeat.field_70153_n != null) {
									entityMissile.ignore(entitySeat.field_70153_n);
								}
							}
						}

						entityMissile.launch(target);
					}
				}
				// The cooldown restarts whenever a player rider tries to fire, even if no missile
				// was loaded or the launch was refused.
				this.fireRemain = FIRE_COOLDOWN;
			}
	}

	@Override
	protected void onVehicleDestroyed(DamageSource source, EntityLivingBase entity) {
		super.onVehicleDestroyed(source, entity);
		// After the superclass handling, each loaded missile stack is spawned as an EntityItem at
		// this entity's coordinates.
		for (ItemStack itemStack : missiles) {
			if (itemStack != null) {
				EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, itemStack);
				this.field_70170_p.func_72838_d(item);
			}
		}
	}
}
