/*
 * Trailer entity that carries a 27-slot StorageInventory holding only dye with damage value 15,
 * ItemRottenFood or ItemManure, as isStorageItem decides. When func_70093_af is false for the
 * interacting player, the branch where field_72995_K is false hitches the trailer to that player
 * and sends MessageAttachTrailer to them. Any other interaction goes to the superclass. The
 * inventory is saved and restored under the NBT key "inventory", broadcast to nearby players on
 * each func_70030_z call, and dropped when the vehicle is destroyed. Most inventory-interface
 * methods forward to getInventory(), so they rely on the inventory the constructor creates.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import fr.zenvotec.ngcontent.server.item.ItemManure;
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
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.util.List;

import net.ilexiconn.nationsgui.forge.server.item.ItemRottenFood;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityFertilizerTrailer
        extends EntityTrailer
        implements IStorage, ITractorFixedTrailer {
    /**
     * Replaced by a new object, not changed in place, by initInventory and setInventory, so code
     * holding the previous object does not see the later one.
     */
    private StorageInventory inventory;

    public EntityFertilizerTrailer(World w) {
        super(w);
        // Created right after super so that the forwarding inventory methods below have an object
        // to delegate to.
        initInventory();
        this.func_70105_a(1.0f, 0.75f);
    }

    @Override
    protected boolean canFitPassenger(Entity passenger) {
        // Nothing can ride this trailer; it is only pulled.
        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // When func_70093_af is false the call always returns true, even if attachment is refused
        // or field_72995_K is true, so the superclass never handles it.
        if (!player.func_70093_af()) {
            if (!this.field_70170_p.field_72995_K) {
                // Attachment needs no current puller, a null field_70154_o and permission from
                // NGVehicles.canInteract; the cast requires an EntityPlayerMP on this branch.
                if (this.getPullingEntity() == null && this.field_70154_o == null && NGVehicles.canInteract((EntityPlayerMP) player, this)) {
                    this.setPullingEntity(player);
                    // Records this entity's field_70157_k in the player's watched data under
                    // CommonEvents.TRAILER, then sends only that player the trailer's uid so both
                    // ends know the link.
                    player.func_70096_w().func_75692_b(CommonEvents.TRAILER, this.field_70157_k);
                    NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(this.getUid()), (EntityPlayerMP) player);
                }
            }
            return true;
        }
        return super.func_130002_c(player);
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (!this.field_70170_p.field_72995_K) {
            // Runs on every func_70030_z call while field_72995_K is false, sending the whole
            // inventory to all players within radius 96 of the trailer's position.
            NGVehicles.getInstance().getNetwork().sendToAllAround(new MessageSyncInventory(this.getUid(), this.inventory), new NGVehiclesNetwork.TargetPoint(this.field_70170_p.field_73011_w.field_76574_g, this.field_70165_t, this.field_70163_u, this.field_70161_v, 96.0));
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Without the "inventory" key the inventory built by the constructor is left untouched;
        // with it, a fresh inventory is built first and then filled from the compound.
        if (compound.func_74764_b("inventory")) {
            this.initInventory();
            InventoryUtil.readInventoryFromNBT(compound, "inventory", this.inventory);
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        if (this.inventory != null) {
            InventoryUtil.writeInventoryToNBT(compound, "inventory", this.inventory);
        }
    }

    /**
     * Builds a new 27-slot inventory named by func_70023_ak and copies each non-null stack of the
     * old one, as a func_77946_l copy, into the same index; on the first call the old one is null
     * and all slots start empty.
     */
    private void initInventory() {
        InventoryBasic original = this.inventory;
        this.inventory = new StorageInventory(this.func_70023_ak(), false, 27, this);
        if (original != null) {
            for (int i = 0; i < original.func_70302_i_(); ++i) {
                ItemStack stack = original.func_70301_a(i);
                if (stack == null) continue;
                this.inventory.func_70299_a(i, stack.func_77946_l());
            }
        }
    }

    /**
     * Contents are dropped at this entity after the superclass has handled the destruction.
     */
    protected void onVehicleDestroyed(DamageSource source, EntityLivingBase entity) {
        super.onVehicleDestroyed(source, entity);
        if (this.inventory != null) {
            InventoryUtil.dropInventory(this.inventory, this);
        }
    }

    @Override
    public StorageInventory getInventory() {
        return this.inventory;
    }

    @Override
    public double getHitchOffset() {
        return -18.700000000000003;
    }

    @Override
    public Vec3 func_70040_Z() {
        // Turns yaw and pitch from degrees to radians with 0.017453292 and turns yaw around by
        // subtracting pi. Example with yaw 0 and pitch 0: cosYaw is -1, sinYaw is 0 and horizontal
        // is -1, giving (0, 0, 1). Pitch 90 makes horizontal 0 and vertical -1, giving (0, -1, 0).
        float yaw = this.field_70177_z;
        float pitch = this.field_70125_A;
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292f - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292f - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292f);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292f);
        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }

    @Override
    public boolean isStorageItem(ItemStack stack) {
        // Null is rejected, and any dye whose damage value is not 15 is rejected before the other
        // item checks are reached.
        if (stack != null) {
            if (stack.func_77973_b() instanceof ItemDye) {
                return stack.func_77960_j() == 15;
            }
            if (stack.func_77973_b() instanceof ItemRottenFood) {
                return true;
            }
            if (stack.func_77973_b() instanceof ItemManure) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int[] getSlotsForFace(EnumFacing side) {
        // Every face exposes all slots, so with 27 slots the result is 0 through 26.
        int[] slots = new int[this.getInventory().func_70302_i_()];
        for (int i = 0; i < this.getInventory().func_70302_i_(); ++i) {
            slots[i] = i;
        }
        return slots;
    }
    public boolean canInsertItem(int index, ItemStack itemStackIn, EnumFacing direction) {
        // The face is ignored and the inventory's own func_94041_b check decides; extraction below
        // is allowed for any slot and face.
        return this.func_94041_b(index, itemStackIn);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing direction) {
        return true;
    }

    @Override
    public int func_70302_i_() {
        return this.getInventory().func_70302_i_();
    }

    @Override
    public boolean isEmpty() {
        return this.getInventory().isEmpty();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return this.getInventory().func_70301_a(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return this.getInventory().func_70298_a(index, count);
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        // Forwards to the inventory's func_70304_b, whereas this class's own func_70304_b further
        // down returns null, so the two calls give different results.
        return this.getInventory().func_70304_b(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.getInventory().func_70299_a(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return this.getInventory().func_70297_j_();
    }

    @Override
    public void markDirty() {
        this.getInventory().func_70296_d();
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        return this.getInventory().isUsableByPlayer(player);
    }

    @Override
    public void openInventory(EntityPlayer player) {
        this.getInventory().func_70295_k_();
    }

    @Override
    public void closeInventory(EntityPlayer player) {
        this.getInventory().func_70305_f();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return this.getInventory().func_94041_b(index, stack);
    }

    @Override
    public int getField(int id) {
        // No numeric fields are exposed: getField returns 0, setField ignores its input and
        // getFieldCount is 0.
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
        this.getInventory().clear();
    }

    /**
     * These int-side overloads expose no slots, refuse insertion and extraction, and do nothing,
     * independent of the inventory contents.
     */
    public int[] func_94128_d(int side) {
        return null;
    }

    public boolean func_102007_a(int index, ItemStack stack, int direction) {
        return false;
    }

    public boolean func_102008_b(int index, ItemStack stack, int direction) {
        return false;
    }

    public ItemStack func_70304_b(int index) {
        return null;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return false;
    }

    public void func_70295_k_() {
    }

    public void func_70305_f() {
    }

    @Override
    public ResourceLocation getBodyModel() {
        // Wheel model and texture are null, so only the body model and texture are supplied.
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer.obj");
    }

    @Override
    public ResourceLocation getBodyTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/fertilizer/fertilizer.png");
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
    public Entity getEntityOwner() {
        // The trailer reports itself as both owner and entity, with tractor type FERTILIZER.
        return this;
    }

    @Override
    public EntityTrailer getEntity() {
        return this;
    }

    @Override
    public EntityTractor.EnumTractor getType() {
        return EntityTractor.EnumTractor.FERTILIZER;
    }

    public void setInventory(StorageInventory inventory) {
        // The argument is dereferenced first, so it must not be null; unlike initInventory, no
        // stacks are carried over from the previous inventory.
        inventory.func_110133_a(this.func_70023_ak());
        this.inventory = inventory;
    }

    @Override
    public boolean hasInventory() {
        return true;
    }

    public String func_70303_b() {
        return null;
    }

    public boolean func_94042_c() {
        return false;
    }

    public void func_70296_d() {
        // Same forwarding as markDirty.
        this.getInventory().func_70296_d();
    }

    /**
     * Adds no client information entries.
     */
    @Override
    public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos) {
    }



    public void openTrailerInventory(EntityPlayer player) {
        // The GUI opens only while field_72995_K is false, and the cast requires the player to be
        // an EntityPlayerMP there.
        if (!this.field_70170_p.field_72995_K) {
            this.inventory.openGui((EntityPlayerMP)player, this);
        }
    }
}
