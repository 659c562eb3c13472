/*
 * A trailer that holds plantable items in a 27-slot StorageInventory and puts crops onto farmland
 * while a vehicle pulls it. Each onUpdateVehicle computes three points across its width (right,
 * centre, left) and hands each to plantSeed. plantSeed takes from the first slot holding an
 * IPlantable, places that plant, and lowers the stack by one. When no such slot is left, it
 * switches off the pulling powered vehicle's capability 1. The planting code, the IStorage and
 * sided-inventory methods, NBT save/load and a MessageSyncInventory broadcast every second tick
 * all share the one inventory field.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;
import fr.zenvotec.ngvehicles.common.network.NGVehiclesNetwork;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageSyncInventory;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFarmland;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

import org.lwjgl.input.Keyboard;

import pamharvestcraft.ItemPamSeedFood;
import pamharvestcraft.ItemPamSeeds;
import pamharvestcraft.TileEntityPamCrop;

public class EntitySeederTrailer extends EntityTrailer implements IStorage {

    /**
     * Counts calls to func_70030_z between inventory broadcasts: 0 → 1 with no send, then 1 == 1
     * sends and resets to 0, so one packet goes out every second call.
     */
    private int inventoryTimer;
    /**
     * Created in the constructor and rebuilt by func_70037_a, so code after construction can
     * assume it is set.
     */
    private StorageInventory inventory;

    public EntitySeederTrailer(World worldIn) {
        super(worldIn);
        // Builds the inventory before anything else can read it through getInventory or the
        // delegating slot methods.
        this.initInventory();
        this.func_70105_a(1F, 0.75F);
    }

    @Override
    protected boolean canFitPassenger(Entity passenger) {
        // Nothing can ride this trailer; it is only pulled.
        return false;
    }

    /**
     * When func_70093_af is false, the player hitches the trailer by hand. This happens only where
     * field_72995_K is false, and only if nothing pulls it, field_70154_o is null and
     * NGVehicles.canInteract allows it. The trailer's field_70157_k is stored in the player's
     * func_70096_w under CommonEvents.TRAILER, and MessageAttachTrailer tells that client. That
     * branch returns true even when nothing was attached. Otherwise the call goes to the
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
            // Sends the whole inventory to players within 96 blocks in the same dimension, only
            // from the side where field_72995_K is false.
            if (this.inventoryTimer++ == 1) {
                this.inventoryTimer = 0;
                NGVehicles.getInstance().getNetwork().sendToAllAround(new MessageSyncInventory(this.getUid(), this.inventory), new NGVehiclesNetwork.TargetPoint(this.field_70170_p.field_73011_w.field_76574_g, this.field_70165_t, this.field_70163_u, this.field_70161_v, 96));
            }
        }
    }

    @Override
    public void onUpdateVehicle() {
        super.onUpdateVehicle();
        // A player or nothing pulling means no planting; only an EntityVehicle puller lets seeding
        // run.
        if (!(this.getPullingEntity() instanceof EntityVehicle)) return;
        // only plant while the pulling vehicle has seeding enabled
        if (this.getPullingEntity() instanceof EntityPoweredVehicle &&
            !((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1()) return;
        // Sideways distance of the two outer planting points; a horizontal unit direction gives
        // points 0.85 blocks either side of the centre.
        double rightOffset = 0.85;

        // The facing vector from func_70040_Z, turned by +90 degrees with func_72442_b, then
        // scaled by 0.85.
        Vec3 trailerRight = this.func_70040_Z();
        trailerRight.func_72442_b((float) Math.toRadians(90));
        trailerRight = Vec3.func_72443_a(trailerRight.field_72450_a * rightOffset, trailerRight.field_72448_b * rightOffset, trailerRight.field_72449_c * rightOffset);
        this.plantSeed(trailerRight);

        // A zero offset plants directly at the trailer's own position.
        this.plantSeed(Vec3.func_72443_a(0, 0, 0));

        // Mirror of the right-hand point, using a −90 degree turn.
        Vec3 trailerLeft = this.func_70040_Z();
        trailerLeft.func_72442_b((float) Math.toRadians(-90));
        trailerLeft = Vec3.func_72443_a(trailerLeft.field_72450_a * rightOffset, trailerLeft.field_72448_b * rightOffset, trailerLeft.field_72449_c * rightOffset);
        this.plantSeed(trailerLeft);
    }

    /**
     * Plants at most one seed at the trailer's position plus the given offset. Only x and z of the
     * offset are used; height is fixed at field_70167_r + 0.25. It runs only where field_72995_K
     * is false.
     */
    private void plantSeed(Vec3 vec) {
        if (this.field_70170_p.field_72995_K)
            return;
        Vec3 pos = Vec3.func_72443_a(this.field_70169_q + vec.field_72450_a, this.field_70167_r + 0.25, this.field_70166_s + vec.field_72449_c);

        // Both block ids are turned into Block objects through Block.field_71973_m; a null entry
        // for the target cell is taken as room to plant.
        Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c))];
        Block blockBelow = Block.field_71973_m[this.field_70170_p.func_72798_a(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b) - 1, MathHelper.func_76128_c(pos.field_72449_c))];

        // Plants only into an empty cell sitting directly on BlockFarmland; any other ground
        // leaves seeds and capability untouched.
        if (block == null && blockBelow != null && blockBelow instanceof BlockFarmland) {
            // getSeed is called again below rather than cached, so both calls must pick the same
            // slot within this method.
            if (this.getSeed() != -1) {
                ItemStack seed = this.inventory.func_70301_a(this.getSeed());
                // Needs a stack that is still IPlantable and has a positive size; a zero-size
                // stack falls to the else branch instead.
                if (seed != null && seed.func_77973_b() instanceof IPlantable && seed.field_77994_a > 0) {
                    IPlantable plantable = (IPlantable) seed.func_77973_b();

                    // The block placed is whatever the seed's getPlantID returns for that cell.
                    this.field_70170_p.func_94575_c(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c),
                        plantable.getPlantID(this.field_70170_p, MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c))
                    );

                    //for pamharvestcraft crops
                    if (seed.func_77973_b() instanceof ItemPamSeeds || seed.func_77973_b() instanceof ItemPamSeedFood) {
                        // For these seed types the crop tile entity created by the placement is
                        // then given the id from getPlantMetadata; without it the crop would keep
                        // the tile's default id.
                        TileEntity te = this.field_70170_p.func_72796_p(MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c));
                        if (te instanceof TileEntityPamCrop) {
                            ((TileEntityPamCrop) te).setCropID(plantable.getPlantMetadata(this.field_70170_p, MathHelper.func_76128_c(pos.field_72450_a), MathHelper.func_76128_c(pos.field_72448_b), MathHelper.func_76128_c(pos.field_72449_c)));
                        }
                    }

                    // Takes one seed straight off the stack in the slot; a stack reaching 0 stays
                    // in place until the next call clears it.
                    seed.field_77994_a--;
                } else if (seed != null && seed.field_77994_a < 1) {
                    // getSeed returns the first IPlantable slot whatever its size, so an emptied
                    // stack there would block later slots. Passing it to func_70298_a with 64 lets
                    // the next call move on. Nothing is planted on that call.
                    this.func_70298_a(this.getSeed(), 64);
                }
            } else if (this.getPullingEntity() instanceof EntityPoweredVehicle) {
                ((EntityPoweredVehicle) this.getPullingEntity()).setCapability1(false);
            }
        }
    }

    /**
     * Builds the HUD lines: health as an unrounded percentage and seed fill as a rounded one. For
     * example, with 27 slots, func_70297_j_ returning 64 and 432 seeds, that is 432 / 1728 → 25%.
     * When pulled by a powered vehicle, a start or stop line shows the CAPA1 key name, or "?" when
     * its code is not positive.
     */
    @Override
    public void addInformationOnClient(List<VehicleCategory> infos) {
        VehicleCategory cat = new VehicleCategory(I18n.func_135053_a(this.func_70023_ak()));
        cat.addInfo(new VehicleInfo(new ResourceLocation("ngvehicles", "textures/gui/icons/wrench.png"), (this.getHealth() / this.getMaxHealth() * 100) + "%"));
        cat.addInfo(new VehicleInfo(I18n.func_135053_a("seeder.remaining") + " : " + Math.round((float) this.getRemainingSeed() / (float) this.getMaxSeed() * 100) + "%"));

        if(this.getPullingEntity() instanceof EntityPoweredVehicle)
            cat.addInfo(new VehicleInfo(((EntityPoweredVehicle) this.getPullingEntity()).isCapabilityActive1() ? I18n.func_135052_a("seeder.stopSeeding", new Object[] { (ClientProxy.CAPA1.field_74512_d > 0) ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?" }) : I18n.func_135052_a("seeder.startSeeding", new Object[] { (ClientProxy.CAPA1.field_74512_d > 0) ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?" })));

        infos.add(cat);
    }

    /**
     * Capacity assumes every slot could hold a full stack at func_70297_j_.
     */
    private int getMaxSeed() {
        return this.func_70297_j_() * this.getInventory().func_70302_i_();
    }

    /**
     * Sums the sizes of all IPlantable stacks with positive size; other items are not counted.
     */
    public int getRemainingSeed() {
        int quantity = 0;
        for (int i = 0; i < this.getInventory().func_70302_i_(); i++) {
            ItemStack stack = this.getInventory().func_70301_a(i);
            if (stack != null && stack.field_77994_a > 0 && stack.func_77973_b() instanceof IPlantable) {
                quantity += stack.field_77994_a;
            }
        }
        return quantity;
    }

    /**
     * Lowest-index slot whose item is IPlantable, ignoring stack size, or −1 when no slot
     * qualifies.
     */
    private int getSeed() {
        for (int i = 0; i < this.inventory.func_70302_i_(); i++) {
            ItemStack stack = this.inventory.func_70301_a(i);
            if (stack != null && stack.func_77973_b() instanceof IPlantable) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);

        // The inventory is rebuilt (keeping copies of its current stacks) and then overwritten
        // from NBT only when the "inventory" key exists. Older saves without it keep the
        // constructor's empty inventory.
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
     * Replaces the inventory with a fresh 27-slot StorageInventory named from func_70023_ak,
     * copying a func_77946_l copy of each non-null old stack into the same index.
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

    /**
     * On destruction the stored seeds are dropped via InventoryUtil.dropInventory after the
     * superclass handling.
     */
    protected void onVehicleDestroyed(DamageSource source, EntityLivingBase destroyer) {
        super.onVehicleDestroyed(source, destroyer);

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
        return -17.6D;
    }

    /**
     * Only IPlantable items count as storage items, the same test getSeed and getRemainingSeed
     * use.
     */
    @Override
    public boolean isStorageItem(ItemStack stack) {
        return stack != null && stack.func_77973_b() instanceof IPlantable;
    }

    /**
     * Returns a normal vector (i.e. a vector of length 1) looking in the direction this entity is looking.
     */
    @Override
    public Vec3 func_70040_Z()
    {
        // 0.017453292 is π/180, turning degrees into radians. With yaw 0 and pitch 0: cosYaw =
        // cos(−π) = −1, sinYaw ≈ 0 and horizontal = −1, giving (0, 0, 1). With yaw 90: cos(−3π/2)
        // = 0 and sin = 1, giving (−1, 0, 0).
        float yaw = this.field_70177_z;
        float pitch = this.field_70125_A;
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292F);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292F);
        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }

    /* RENDERING */

    @Override
    public ResourceLocation getBodyModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder.obj");
    }

    @Override
    public ResourceLocation getBodyTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder.png");
    }

    @Override
    public ResourceLocation getWheelModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder_wheel.obj");
    }

    @Override
    public ResourceLocation getWheelTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/trailers/seeder/seeder.png");
    }

    /**
     * Every side exposes all slots, from index 0 up to the inventory size minus one.
     */
    @Override
    public int[] getSlotsForFace(EnumFacing side) {
        int[] slots = new int[getInventory().func_70302_i_()];
        for(int i = 0; i < getInventory().func_70302_i_(); i++) {
            slots[i] = i;
        }
        return slots;
    }

    /**
     * Insertion defers to the inventory's func_94041_b, so sided insertion follows the same item
     * rule as direct placement.
     */
    public boolean canInsertItem(int index, ItemStack itemStackIn, EnumFacing direction) {
        return func_94041_b(index, itemStackIn);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing direction) {
        // Extraction is allowed from any slot on any side.
        return true;
    }

    /**
     * From here on the slot methods forward to the StorageInventory, so this entity and
     * getInventory show the same contents.
     */
    @Override
    public int func_70302_i_() {
        return getInventory().func_70302_i_();
    }

    @Override
    public boolean isEmpty() {
        return getInventory().isEmpty();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return getInventory().func_70301_a(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        return getInventory().func_70298_a(index, count);
    }

    @Override
    public ItemStack removeStackFromSlot(int index) {
        return getInventory().func_70304_b(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        getInventory().func_70299_a(index, stack);
    }

    @Override
    public int func_70297_j_() {
        return getInventory().func_70297_j_();
    }

    @Override
    public void markDirty() {
        getInventory().func_70296_d();
    }

    @Override
    public boolean isUsableByPlayer(EntityPlayer player) {
        return getInventory().isUsableByPlayer(player);
    }

    @Override
    public void openInventory(EntityPlayer player) {
        getInventory().func_70295_k_();
    }

    @Override
    public void closeInventory(EntityPlayer player) {
        getInventory().func_70305_f();
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return getInventory().func_94041_b(index, stack);
    }

    /**
     * The trailer keeps no numeric GUI fields, so reads return 0 and writes are dropped.
     */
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
        getInventory().clear();
    }

    public int[] func_94128_d(int index) {
        return null;
    }

    public boolean func_102007_a(int index, ItemStack stack, int side) {
        return false;
    }

    public boolean func_102008_b(int index, ItemStack stack, int side) {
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
    public Entity getEntityOwner() {
        return this;
    }

    public String func_70303_b() {
        return null;
    }

    public boolean func_94042_c() {
        return false;
    }

    /**
     * Forwards to the inventory's func_70296_d, the same call markDirty makes.
     */
    public void func_70296_d() {
        getInventory().func_70296_d();
    }

    /**
     * Opens the inventory screen only where field_72995_K is false, which the EntityPlayerMP cast
     * depends on.
     */
    public void openTrailerInventory(EntityPlayer player) {
        if (!this.field_70170_p.field_72995_K) {
            this.inventory.openGui((EntityPlayerMP) player, this);
        }
    }
}
