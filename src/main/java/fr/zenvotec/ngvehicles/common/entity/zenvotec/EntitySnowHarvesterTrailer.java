/*
 * A tractor-fixed trailer that reports itself as the SNOW_HARVESTER type, with geckolib animation
 * support through an AnimationFactory. It hitches to a player on interaction just like the seeder
 * trailer. It holds a 27-slot StorageInventory that is broadcast with MessageSyncInventory every
 * second tick and handed out by getInventory. Most slot-level methods on the entity return fixed
 * values: no slots, null stacks, and false for usability and storage items. Only func_70296_d and
 * func_94041_b reach the real inventory.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.ITractorFixedTrailer;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;
import fr.zenvotec.ngvehicles.common.network.NGVehiclesNetwork;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageSyncInventory;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class EntitySnowHarvesterTrailer extends EntityTrailer implements IStorage, ITractorFixedTrailer, IAnimatable {

    private StorageInventory inventory;
    /**
     * Same two-step counter as the seeder: the broadcast fires on every second func_70030_z call
     * where field_72995_K is false.
     */
    private int inventoryTimer;
    /**
     * Built once per entity with this as the animatable, and returned unchanged by getFactory.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    public EntitySnowHarvesterTrailer(World worldObjIn) {
        super(worldObjIn);
        // The inventory must exist before the sync in func_70030_z sends it or getInventory hands
        // it out.
        this.initInventory();
        this.func_70105_a(1, 0.75f);
    }

    /**
     * Hitches to the player when func_70093_af is false, nothing pulls it, field_70154_o is null
     * and NGVehicles.canInteract agrees. The trailer's field_70157_k is stored under
     * CommonEvents.TRAILER and MessageAttachTrailer is sent. Otherwise the call goes to the
     * superclass.
     */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        if (!player.func_70093_af())
        {
            if (!this.field_70170_p.field_72995_K)
            {
                if (this.getPullingEntity() == null && this.field_70154_o == null)
                {
                    if (NGVehicles.canInteract((EntityPlayerMP) player, this))
                    {
                        this.setPullingEntity(player);
                        player.func_70096_w().func_75692_b(CommonEvents.TRAILER, field_70157_k);
                        NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(this.getUid()), (EntityPlayerMP) player);
                    }
                }
            }

            return true;
        }
        else
        {
            return super.func_130002_c(player);
        }
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();

        if (!this.field_70170_p.field_72995_K) {
            // Sends the full inventory to players within 96 blocks in the same dimension.
            if (this.inventoryTimer++ == 1) {
                this.inventoryTimer = 0;
                NGVehicles.getInstance().getNetwork().sendToAllAround(new MessageSyncInventory(this.getUid(), this.inventory), new NGVehiclesNetwork.TargetPoint(this.field_70170_p.field_73011_w.field_76574_g, this.field_70165_t, this.field_70163_u, this.field_70161_v, 96));
            }
        }
    }

    @Override
    public double getHitchOffset() {
        return -17.0D;
    }

    /**
     * Replaces the inventory with a new 27-slot StorageInventory, copying a func_77946_l copy of
     * each non-null old stack into the same index; on first call there is nothing to copy.
     */
    private void initInventory() {
        InventoryBasic original = this.inventory;
        this.inventory = new StorageInventory(this.func_70023_ak(), false, 27, this);

        if (original != null) {
            for (int i = 0; i < original.func_70302_i_(); i++) {
                ItemStack stack = original.func_70301_a(i);

                if (stack != null) {
                    this.inventory.func_70299_a(i, stack.func_77946_l());
                }
            }
        }
    }

    @Override
    public ResourceLocation getBodyModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.obj");
    }

    @Override
    public ResourceLocation getBodyTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.png");
    }

    @Override
    public ResourceLocation getWheelModel() {
        // Wheel model and texture come from the seeder's resources.
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder_wheel.obj");
    }

    @Override
    public ResourceLocation getWheelTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder.png");
    }

    /**
     * Adds no HUD lines for this trailer.
     */
    @Override
    public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos) {

    }

    @Override
    public EntityTrailer getEntity() {
        return this;
    }

    @Override
    public EntityTractor.EnumTractor getType() {
        return EntityTractor.EnumTractor.SNOW_HARVESTER;
    }

    /**
     * Reports an inventory even though the entity's own slot methods below show zero slots; the
     * contents are reached through getInventory.
     */
    @Override
    public boolean hasInventory() {
        return true;
    }

    @Override
    public Entity getEntityOwner() {
        return this;
    }

    @Override
    public StorageInventory getInventory() {
        return inventory;
    }

    /**
     * No side exposes any slot, so sided access cannot reach the inventory through this entity.
     */
    @Override
    public int[] getSlotsForFace(EnumFacing side) {
        return new int[0];
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing direction) {
        return false;
    }

    /**
     * Reports zero slots and a stack limit of 0 at func_70297_j_, independent of the 27-slot
     * inventory.
     */
    @Override
    public int func_70302_i_() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return null;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return null;
    }

    public ItemStack func_70304_b(int index) {
        return null;
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        return null;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {

    }

    public String func_70303_b() {
        return null;
    }

    public boolean func_94042_c() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 0;
    }

    /**
     * Unlike markDirty, which does nothing, this forwards to the real inventory's func_70296_d.
     */
    public void func_70296_d() {
        getInventory().func_70296_d();
    }

    public boolean func_70300_a(EntityPlayer player) {
        return false;
    }

    public void func_70295_k_() {

    }

    public void func_70305_f() {

    }

    @Override
    public void markDirty() {

    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        return false;
    }

    @Override
    public void openInventory(EntityPlayer player) {

    }

    @Override
    public void closeInventory(EntityPlayer player) {

    }

    /**
     * The item-validity check is the one slot method that consults the real inventory.
     */
    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return getInventory().func_94041_b(index, stack);
    }

    @Override
    public int getField(int id) {
        return 0;
    }

    @Override
    public void setField(int id, int value) {

    }

    @Override
    public int getFieldCount() {
        return 0;
    }

    @Override
    public void clear() {

    }

    /**
     * No item counts as a storage item for this trailer.
     */
    @Override
    public boolean isStorageItem(ItemStack stack) {
        return false;
    }

    public int[] func_94128_d(int index) {
        return new int[0];
    }

    public boolean func_102007_a(int index, ItemStack stack, int side) {
        return false;
    }

    public boolean func_102008_b(int index, ItemStack stack, int side) {
        return false;
    }


    /**
     * No animation controllers are registered, so the factory holds no animations.
     */
    public void registerControllers(AnimationData animationData)
    {

    }

    public AnimationFactory getFactory()
    {
        return this.factory;
    }
}
