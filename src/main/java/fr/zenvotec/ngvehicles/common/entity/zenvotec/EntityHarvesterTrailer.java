/*
 * Defines a tractor-drawn trailer entity that holds a 27-slot StorageInventory for plantable
 * items, plus two integer values, quantity and cereal type, stored in field_70180_af under ids 10
 * and 11. The inventory is built in the constructor, saved and restored through NBT together with
 * those two values, dropped when the vehicle is destroyed, and sent to players within 96 blocks on
 * every second call of func_70030_z. Most inventory-interface methods forward to the object
 * returned by getInventory, so that object is where the items live. A player interaction can hitch
 * the trailer directly to that player.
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
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class EntityHarvesterTrailer extends EntityTrailer implements IStorage, ITractorFixedTrailer
{

    /**
     * Ids of the two entries in field_70180_af. func_70088_a registers them with a starting value
     * of 0, and the quantity and cereal-type getters and setters read and write them.
     */
    private final int QUANTITY = 10;
    private final int CEREAL_TYPE = 11;
    /**
     * Counts func_70030_z calls between inventory syncs. It cycles through 0 and 1 and is reset to
     * 0 when a sync is sent.
     */
    private int inventoryTimer;
    /**
     * Replaced as a whole by initInventory and setInventory. Every delegating inventory method
     * below reaches it through getInventory.
     */
    private StorageInventory inventory;

    public EntityHarvesterTrailer(World worldIn)
    {
        super(worldIn);
        // The inventory is created here, before anything else runs, so getInventory is non-null
        // from construction onward.
        initInventory();
        func_70105_a(1.0F, 0.75F);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Both entries start at 0, so a trailer that was never loaded from NBT reports quantity 0
        // and cereal type 0.
        field_70180_af.func_75682_a(QUANTITY, 0);
        field_70180_af.func_75682_a(CEREAL_TYPE, 0);
    }

    @Override
    protected boolean canFitPassenger(Entity passenger)
    {
        return false;
    }

    @Override
    public boolean func_130002_c(EntityPlayer player)
    {
        // When func_70093_af is false, this branch tries to attach the trailer and always returns
        // true, whether or not it attached. Otherwise the call is handled by EntityTrailer.
        if (!player.func_70093_af())
        {
            // Attach trailer if it isn't
            if (!field_70170_p.field_72995_K && getPullingEntity() == null && field_70154_o == null && NGVehicles.canInteract((EntityPlayerMP) player, this))
            {
                // Attaching takes three steps: make the player the puller, record field_70157_k in
                // the player's func_70096_w entry under CommonEvents.TRAILER, and tell that
                // player's client through MessageAttachTrailer.
                setPullingEntity(player);
                player.func_70096_w().func_75692_b(CommonEvents.TRAILER, field_70157_k);
                NGVehicles.getInstance().getNetwork().sendTo(new MessageAttachTrailer(getUid()), (EntityPlayerMP) player);
            }
        }
        else
        {
            return super.func_130002_c(player);
        }
        return true;
    }

    @Override
    public void func_70030_z()
    {
        super.func_70030_z();
        // The post-increment compares the old value. On the first call 0 == 1 fails and the timer
        // becomes 1; on the second call 1 == 1 passes and the timer is reset to 0. A sync
        // therefore goes out on every second call, and only while field_72995_K is false.
        if (!field_70170_p.field_72995_K && inventoryTimer++ == 1)
        {
            inventoryTimer = 0;
            // Sends the whole inventory, keyed by getUid(), to everyone in the same dimension
            // within 96 blocks of this entity's position.
            NGVehicles.getInstance().getNetwork().sendToAllAround(new MessageSyncInventory(getUid(), this.inventory), new NGVehiclesNetwork.TargetPoint(field_70170_p.field_73011_w.field_76574_g, field_70165_t, field_70163_u, field_70161_v, 96.0D));
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        // initInventory copies any current stacks into a new 27-slot inventory, and
        // readInventoryFromNBT then loads the saved stacks into it. Without an "inventory" key the
        // existing inventory is kept unchanged.
        if (compound.func_74764_b("inventory"))
        {
            this.initInventory();
            InventoryUtil.readInventoryFromNBT(compound, "inventory", this.inventory);
        }
        // Quantity and cereal type are read even when the inventory key is absent.
        this.setQuantity(compound.func_74762_e("quantity"));
        this.setCerealType(compound.func_74762_e("cereal_type"));
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        // The inventory is written only when it exists. The two integers are always written, under
        // the same keys that func_70037_a reads.
        if (this.inventory != null)
        {
            InventoryUtil.writeInventoryToNBT(compound, "inventory", this.inventory);
        }
        compound.func_74768_a("quantity", this.getQuantity());
        compound.func_74768_a("cereal_type", this.getCerealType());
    }

    public int getQuantity()
    {
        return field_70180_af.func_75679_c(QUANTITY);
    }

    public void setQuantity(int quantity)
    {
        field_70180_af.func_75692_b(QUANTITY, quantity);
    }

    public int getCerealType()
    {
        return field_70180_af.func_75679_c(CEREAL_TYPE);
    }

    public void setCerealType(int id)
    {
        field_70180_af.func_75692_b(CEREAL_TYPE, id);
    }

    private void initInventory()
    {
        // Keeps a reference to the old inventory so its contents survive the replacement.
        InventoryBasic original = this.inventory;
        // The new inventory has 27 slots and is named from func_70023_ak(), with this trailer as
        // its owner.
        this.inventory = new StorageInventory(this.func_70023_ak(), false, 27, this);
        if (original != null)
        {
            for (int i = 0; i < original.func_70302_i_(); i++)
            {
                ItemStack stack = original.func_70301_a(i);
                if (stack != null)
                {
                    // Non-empty slots are copied with func_77946_l at the same index, so stacks
                    // move across slot for slot and null slots stay empty.
                    this.inventory.func_70299_a(i, stack.func_77946_l());
                }
            }
        }
    }

    protected void onVehicleDestroyed(DamageSource source, EntityLivingBase entity)
    {
        super.onVehicleDestroyed(source, entity);
        if (this.inventory != null)
        {
            // After the parent's destruction handling, the stored items are dropped at this entity
            // via InventoryUtil.
            InventoryUtil.dropInventory(this.inventory, this);
        }
    }

    @Override
    public StorageInventory getInventory()
    {
        return this.inventory;
    }

    @Override
    public double getHitchOffset()
    {
        return -17d;
    }

    @Override
    public boolean isStorageItem(ItemStack stack)
    {
        // Accepts only non-null stacks whose item implements IPlantable.
        return stack != null && stack.func_77973_b() instanceof IPlantable;
    }

    @Override
    public Vec3 func_70040_Z()
    {
        float yaw = field_70177_z;
        float pitch = field_70125_A;
        // 0.017453292 converts degrees to radians. Worked example at yaw 0 and pitch 0: cosYaw =
        // cos(-π) = -1, sinYaw ≈ 0, horizontal = -1, vertical = 0, so the result is (0, 0, 1). At
        // yaw 90 the angle is -3π/2, so cosYaw ≈ 0 and sinYaw = 1, giving (-1, 0, 0).
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);

        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }

    @Override
    public ResourceLocation getBodyModel()
    {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.obj");
    }

    @Override
    public ResourceLocation getBodyTexture()
    {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/harvester/harvester.png");
    }

    @Override
    public ResourceLocation getWheelModel()
    {
        // The wheels use the seeder trailer's model and texture, not harvester-specific ones.
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder_wheel.obj");
    }

    @Override
    public ResourceLocation getWheelTexture()
    {
        return new ResourceLocation("ngvehicles",
                "models/vehicles/trailers/seeder/seeder.png");
    }

    @Override
    public int[] getSlotsForFace(EnumFacing side)
    {
        // Lists every slot index for any side. With the 27-slot inventory from initInventory the
        // result is 0 through 26.
        int[] slots = new int[this.getInventory().func_70302_i_()];
        for (int i = 0; i < this.getInventory().func_70302_i_(); i++)
        {
            slots[i] = i;
        }
        return slots;
    }

    public boolean canInsertItem(int index, ItemStack itemStackIn, EnumFacing direction)
    {
        // Insertion from any side follows the same per-slot rule as func_94041_b, which is the
        // inventory's own rule.
        return this.func_94041_b(index, itemStackIn);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing direction)
    {
        // Extraction is allowed for every slot, stack and side.
        return true;
    }

    @Override
    public int func_70302_i_()
    {
        // This method and those that follow pass straight through to getInventory(), so they
        // behave exactly as the StorageInventory does.
        return this.getInventory().func_70302_i_();
    }

    @Override
    public boolean isEmpty()
    {
        return this.getInventory().isEmpty();
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return this.getInventory().func_70301_a(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        return this.getInventory().func_70298_a(index, count);
    }

    @Override
    public ItemStack removeStackFromSlot(int index)
    {
        // Forwards to the inventory's func_70304_b. This class's own func_70304_b, further down,
        // returns null instead.
        return this.getInventory().func_70304_b(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        this.getInventory().func_70299_a(index, stack);
    }

    @Override
    public int func_70297_j_()
    {
        return this.getInventory().func_70297_j_();
    }

    @Override
    public void markDirty()
    {
        this.getInventory().func_70296_d();
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player)
    {
        return this.getInventory().isUsableByPlayer(player);
    }

    @Override
    public void openInventory(EntityPlayer player)
    {
        this.getInventory().func_70295_k_();
    }

    @Override
    public void closeInventory(EntityPlayer player)
    {
        this.getInventory().func_70305_f();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack)
    {
        return this.getInventory().func_94041_b(index, stack);
    }

    @Override
    public int getField(int id)
    {
        // No extra numeric fields are exposed: getFieldCount is 0, reads give 0 and writes are
        // ignored.
        return 0;
    }

    @Override
    public void setField(int id, int value)
    {
    }

    @Override
    public int getFieldCount()
    {
        return 0;
    }

    @Override
    public void clear()
    {
        this.getInventory().clear();
    }

    public int[] func_94128_d(int index)
    {
        // The methods from here to func_70305_f return fixed values (null or false) or do nothing,
        // without consulting the inventory.
        return null;
    }

    public boolean func_102007_a(int index, ItemStack stack, int direction)
    {
        return false;
    }

    public boolean func_102008_b(int index, ItemStack stack, int direction)
    {
        return false;
    }

    public ItemStack func_70304_b(int index)
    {
        return null;
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        return false;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    @Override
    public Entity getEntityOwner()
    {
        // The trailer is its own owner and its own entity for the storage and fixed-trailer
        // interfaces.
        return this;
    }

    @Override
    public EntityTrailer getEntity()
    {
        return this;
    }

    @Override
    public EntityTractor.EnumTractor getType()
    {
        return EntityTractor.EnumTractor.HARVESTER;
    }

    public void setInventory(StorageInventory inventory)
    {
        // The passed inventory must not be null, since it is renamed with func_70023_ak() before
        // being stored. It then fully replaces the current one, with nothing copied across.
        inventory.func_110133_a(this.func_70023_ak());
        this.inventory = inventory;
    }

    @Override
    public boolean hasInventory()
    {
        return true;
    }

    public String func_70303_b()
    {
        // Returns fixed values and does not read the inventory's name.
        return null;
    }

    public boolean func_94042_c()
    {
        return false;
    }

    public void func_70296_d()
    {
        // Forwards to the same inventory call as markDirty.
        this.getInventory().func_70296_d();
    }

    /**
     * Adds nothing to the client info list.
     */
    @Override
    public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos)
    {
    }


}
