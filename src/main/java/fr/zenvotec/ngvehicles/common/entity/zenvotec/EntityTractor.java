/*
 * Makes a tractor that either tows a separate trailer entity or absorbs a fixed trailer into
 * itself, switching its synced type to harvester, fertilizer or snow harvester. When a trailer is
 * absorbed, its inventory, cereal id and quantity move into the tractor, and
 * EnumTractor.dropTrailer reverses this by spawning a new trailer entity and resetting the tractor
 * to NORMAL. On each server tick, onUpdateVehicle runs the active capability: capability 1
 * fertilizes or harvests at three points across the vehicle's width, and capability 2 unloads into
 * a nearby silo or snow extractor. Type, quantity and cereal id live in the data watcher so
 * clients can show them, while the inventory is pushed to nearby players every tick. The IStorage
 * and inventory methods forward to the current StorageInventory.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import fr.zenvotec.ngcontent.NGContent;
import fr.zenvotec.ngcontent.server.item.ItemManure;
import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.client.sounds.EntityRepeatedSoundEmitter;
import fr.zenvotec.ngvehicles.client.sounds.ModSounds;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityLandVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.ITractorFixedTrailer;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;
import fr.zenvotec.ngvehicles.common.network.packets.MessageSyncInventory;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;
import fr.zenvotec.server.block.entity.GCSiloBlockEntity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import micdoodle8.mods.galacticraft.edora.common.tile.GCEdoraTileEntitySnowExtractor;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.ilexiconn.nationsgui.forge.server.item.ItemRottenFood;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemDye;
import net.minecraft.item.ItemSeeds;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.lwjgl.input.Keyboard;

import pamharvestcraft.TileEntityPamCrop;

public class EntityTractor
extends EntityLandVehicle
implements IStorage
{
    /**
     * One shared instance is used for every hit by harvesting and snow-harvesting points, on every
     * tractor.
     */
    public static final DamageSource TRACTOR_HARVEST_DAMAGE = new HarvestingDamageSource();
    /**
     * Data watcher index holding the ordinal of EnumTractor; it is registered in func_70088_a and
     * decoded by getTractorType.
     */
    public static final int TRACTOR_TYPE = 25;
    /**
     * Data watcher index for the stored cereal or snow amount, kept between 0 and maxQuantity by
     * setQuantity and addQuantity.
     */
    public static final int QUANTITY = 26;
    /**
     * Data watcher index for the stored cereal's item id; 0 means nothing stored, and setQuantity
     * resets it to 0 whenever the quantity drops to 0 or below.
     */
    public static final int ITEMID = 27;
    /**
     * Cap used by addQuantity and getPercent; for example, 864 stored gives 864 / 1728 * 100 = 50
     * percent.
     */
    private final int maxQuantity = 1728;
    /**
     * Not fixed for the entity's life: it is replaced by an absorbed trailer's inventory, rebuilt
     * by initInventory whenever setTractorType is called with resetInv, and handed to the spawned
     * trailer by dropTrailer.
     */
    public StorageInventory inventory;
    /**
     * Last position fertilized by each of the three fertilizer points, indexed by the index
     * argument of fertilize (0, 1, 2), so one block is not fertilized twice while the point stays
     * over it.
     */
    private Vec3[] lastPos = new Vec3[3];
    /**
     * Maps each hurt entity to the time in milliseconds until which it cannot be hurt again by
     * this tractor.
     */
    private Map<Entity, Long> hurtCooldown = new HashMap<Entity, Long>();

    /**
     * initInventory reads the tractor type from the data watcher, so it has to run after super has
     * registered the watcher entries; a new tractor starts as NORMAL with a 27-slot inventory.
     */
    public EntityTractor(World worldIn) {
        super(worldIn);
        this.setMaxSpeed(2.5f);
        this.setTurnSensitivity(5);
        this.func_70105_a(1.65f, 1.3f);
        this.setFuelCapacity(75000.0f);
        this.initInventory();
        this.setDefaultFuelConsumption(0.8f);
    }

    /**
     * Handles a player's right click: on the client it clears the rider's local capability flags,
     * and on the server it tries to bind the trailer the player previously selected before falling
     * back to the parent behaviour.
     */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // A jacked tractor skips all trailer handling and keeps only the parent behaviour.
        if (this.isJacked()) {
            return super.func_130002_c(player);
        }
        if (this.field_70170_p.field_72995_K) {
            // Only when the clicking player already rides this tractor are both capability flags
            // in ClientProxy switched off.
            if (player.field_70154_o == this) {
                ((ClientProxy)NGVehicles.proxy).setActiveCapability1(false);
                ((ClientProxy)NGVehicles.proxy).setActiveCapability2(false);
            }
            return super.func_130002_c(player);
        }
        // Player watcher slot 31 holds the id of the trailer to bind, -1 when none
        if (player.func_70096_w().func_75679_c(CommonEvents.TRAILER) != -1 && this.getRidingEntity() == null && this.canTowTrailer() && this.getTrailer() == null) {
            // The watcher value is an entity id, looked up in the tractor's own world; an unknown
            // id gives null and falls through to the parent call.
            Entity entity = this.field_70170_p.func_73045_a(player.func_70096_w().func_75679_c(CommonEvents.TRAILER));
            if (entity instanceof EntityTrailer && entity != this) {
                // Fixed trailers are absorbed: the trailer entity is removed and the tractor takes
                // its type and contents, while any other EntityTrailer is simply towed through
                // setTrailer.
                if (entity instanceof ITractorFixedTrailer) {
                    ITractorFixedTrailer trailer = (ITractorFixedTrailer)entity;
                    if (trailer.hasInventory()) {
                        // The tractor takes over the trailer's inventory object itself and
                        // relabels it with this entity's name.
                        this.inventory = trailer.getInventory();
                        this.inventory.func_110133_a(this.func_70023_ak());
                    }
                    if (trailer instanceof EntityHarvesterTrailer) {
                        EntityHarvesterTrailer harvester = (EntityHarvesterTrailer)trailer;
                        // Cereal id and quantity are copied before setTractorType, which leaves
                        // both watcher entries untouched.
                        this.setItemId(harvester.getCerealType());
                        this.setQuantity(harvester.getQuantity());
                    }
                    // The trailer entity is flagged dead so it leaves the world; the tractor
                    // stands in for it until dropTrailer spawns a new one.
                    trailer.getEntity().field_70128_L = true;
                    if (trailer.hasInventory() && !trailer.getInventory().isEmpty()) {
                        // A non-empty trailer inventory is kept by passing resetInv false; an
                        // empty or absent one is replaced by a fresh inventory named after the new
                        // type.
                        this.setTractorType(trailer.getType(), false);
                        this.inventory = trailer.getInventory();
                    } else {
                        this.setTractorType(trailer.getType(), true);
                    }
                } else {
                    this.setTrailer((EntityTrailer)entity);
                }
                // Resets the player's selection to -1 so a later click does not bind the same
                // trailer again.
                player.func_70096_w().func_75692_b(CommonEvents.TRAILER, -1);
                return true;
            }
            return super.func_130002_c(player);
        }
        return super.func_130002_c(player);
    }

    /**
     * Runs every tick on both sides: once the driver leaves, both capabilities are switched off so
     * harvesting, fertilizing and depositing stop, then the inventory sync runs.
     */
    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (!this.hasPassenger() && this.isCapabilityActive1()) {
            this.setCapability1(false);
        }
        if (!this.hasPassenger() && this.isCapabilityActive2()) {
            this.setCapability2(false);
        }
        this.syncInventory();
    }

    /**
     * A fake trailer is first turned back into a real trailer entity carrying the contents, then
     * the parent clears any towed trailer.
     */
    @Override
    public void unbindTrailer() {
        if (this.hasFakeTrailer()) {
            this.getTractorType().dropTrailer(this);
        }
        super.unbindTrailer();
    }

    /**
     * Server side only, and only for tractor types that carry an inventory, this sends the whole
     * inventory every tick to each player whose x and z both lie within 96 blocks.
     */
    private void syncInventory() {
        if (!this.field_70170_p.field_72995_K && this.hasFakeInventory()) {
            for (Object obj : this.field_70170_p.field_73010_i) {
                // The range test is a square, not a circle: a player 90 blocks off on both x and z
                // is still inside, even though the straight distance is about 127.
                if (!(Math.abs(((EntityPlayerMP)obj).field_70165_t - this.field_70165_t) < 96.0) || !(Math.abs(((EntityPlayerMP)obj).field_70161_v - this.field_70161_v) < 96.0)) continue;
                NGVehicles.getInstance().getNetwork().sendTo(new MessageSyncInventory(this.getUid(), this.inventory), (EntityPlayerMP)obj);
            }
        }
    }

    /**
     * Builds the client's info panel: a tractor category with fuel, durability, speed and key
     * hints, then a category for the absorbed trailer type or, for a towed trailer, whatever that
     * trailer adds itself.
     */
    @Override
    public void addInformationOnClient(List<EntityVehicle.VehicleCategory> infos) {
        EntityVehicle.VehicleCategory cat = new EntityVehicle.VehicleCategory(I18n.func_135053_a(this.func_70023_ak()));
        // Fuel percent is rounded from the fill ratio; for example, 37500 of 75000 gives 50%.
        cat.addInfo(new EntityVehicle.VehicleInfo(new ResourceLocation("ngvehicles", "textures/gui/icons/gas.png"), Math.round(this.getCurrentFuel() / this.getFuelCapacity() * 100.0f) + "%"));
        cat.addInfo(new EntityVehicle.VehicleInfo(new ResourceLocation("ngvehicles", "textures/gui/icons/wrench.png"), this.getDurability() + "%"));
        cat.addInfo(new EntityVehicle.VehicleInfo(Math.round(this.getKilometersPerHour()) + " Km/h"));
        if (this.canBeFueled()) {
            // Key hints show "?" when the key binding's code is 0 or below, since
            // Keyboard.getKeyName is only called for a positive code.
            cat.addInfo(new EntityVehicle.VehicleInfo(" - " + I18n.func_135052_a("vehicle.hold_fuel", new Object[]{ClientProxy.FUEL.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.FUEL.field_74512_d) : "?"})));
        }
        if (this.hasTrailer()) {
            cat.addInfo(new EntityVehicle.VehicleInfo(" - " + I18n.func_135052_a("vehicle.unbindTrailer", new Object[]{ClientProxy.UNBIND.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.UNBIND.field_74512_d) : "?"})));
        }
        infos.add(cat);
        if (this.hasTrailer()) {
            if (this.hasFakeTrailer()) {
                switch (this.getTractorType()) {
                    case FERTILIZER: {
                        cat = new EntityVehicle.VehicleCategory(I18n.func_135053_a("entity.ngvehicles.Fertilizer.name"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("fertilizer.remaining") + " : " + this.getPercentStack() + "%"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(this.isCapabilityActive1() ? I18n.func_135052_a("fertilizer.stopFertilizing", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"}) : I18n.func_135052_a("fertilizer.startFertilizing", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"})));
                        infos.add(cat);
                        break;
                    }
                    case HARVESTER: {
                        cat = new EntityVehicle.VehicleCategory(I18n.func_135053_a("entity.ngvehicles.Harvester.name"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("harvester.quantity") + " : " + this.getPercent() + "%"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(this.isCapabilityActive1() ? I18n.func_135052_a("harvester.stopHarvesting", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"}) : I18n.func_135052_a("harvester.startHarvesting", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"})));
                        // The cereal line appears only when the stored item id maps to a known
                        // cereal name; its label comes from the item registered at that id.
                        if (NGContent.getCerealNameFromId(this.getItemId()) != null) {
                            cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("harvester.specialType") + " : " + I18n.func_135053_a(Item.field_77698_e[this.getItemId()].func_77658_a() + ".name")));
                        }
                        if (this.isInventoryFull()) {
                            cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("harvester.inventoryFull")));
                        }
                        if (this.canDepositSilo()) {
                            cat.addInfo(new EntityVehicle.VehicleInfo(this.isCapabilityActive2() ? I18n.func_135052_a("harvester.stopDepositSilo", new Object[]{ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?"}) : I18n.func_135052_a("harvester.startDepositSilo", new Object[]{ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?"})));
                        }
                        infos.add(cat);
                        break;
                    }
                    case SNOW_HARVESTER: {
                        cat = new EntityVehicle.VehicleCategory(I18n.func_135053_a("entity.ngvehicles.snowHarvester.name"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(I18n.func_135053_a("harvester.quantity") + " : " + this.getPercent() + "%"));
                        cat.addInfo(new EntityVehicle.VehicleInfo(this.isCapabilityActive1() ? I18n.func_135052_a("snowHarvester.stop", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"}) : I18n.func_135052_a("snowHarvester.start", new Object[]{ClientProxy.CAPA1.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA1.field_74512_d) : "?"})));
                        if (this.canDepositSnow()) {
                            cat.addInfo(new EntityVehicle.VehicleInfo(this.isCapabilityActive2() ? I18n.func_135052_a("snowHarvester.stopDepositSnow", new Object[]{ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?"}) : I18n.func_135052_a("snowHarvester.startDepositSnow", new Object[]{ClientProxy.CAPA2.field_74512_d > 0 ? Keyboard.getKeyName(ClientProxy.CAPA2.field_74512_d) : "?"})));
                        }
                        infos.add(cat);
                        break;
                    }
                }
            } else {
                this.getTrailer().addInformationOnClient(infos);
            }
        }
    }

    @Override
    public ResourceLocation getGuiIcon() {
        return new ResourceLocation("ngvehicles", "textures/gui/icons/tractor.png");
    }

    /**
     * Counts items, not occupied slots: the inventory is full only when the total stack size
     * reaches the stack limit times the slot count, so 27 slots each holding one item are not
     * full.
     */
    public boolean isInventoryFull() {
        int quantity = 0;
        for (int i = 0; i < this.getInventory().func_70302_i_(); ++i) {
            ItemStack stack = this.getInventory().func_70301_a(i);
            if (stack == null || stack.field_77994_a <= 0) continue;
            quantity+=stack.field_77994_a;
        }
        // With a stack limit of 64 and 27 slots, the sum has to reach 1728.
        return quantity >= this.func_70297_j_() * this.getInventory().func_70302_i_();
    }

    /**
     * Fill level of the inventory in whole percent; the float division keeps small ratios from
     * truncating to 0 before the multiply, so 432 of 1728 gives 25.
     */
    public int getPercentStack() {
        return (int)((float)this.getStackQuantity() / (float)this.getStackMaxQuantity() * 100.0f);
    }

    private int getStackMaxQuantity() {
        return this.func_70297_j_() * this.getInventory().func_70302_i_();
    }

    /**
     * Sums stack sizes across every slot, skipping empty slots and stacks of size zero or below.
     */
    public int getStackQuantity() {
        int quantity = 0;
        for (int i = 0; i < this.getInventory().func_70302_i_(); ++i) {
            ItemStack stack = this.getInventory().func_70301_a(i);
            if (stack == null || stack.field_77994_a <= 0) continue;
            quantity+=stack.field_77994_a;
        }
        return quantity;
    }

    /**
     * Same truncating percent as getPercentStack but for the watcher quantity; 1727 of 1728 shows
     * 99.
     */
    public int getPercent() {
        return (int)((float)this.getQuantity() / (float)this.getMaxQuantity() * 100.0f);
    }

    /**
     * A destroyed tractor with an absorbed trailer spawns that trailer back, so its inventory and
     * quantity are not lost with the vehicle.
     */
    @Override
    protected void onVehicleDestroyed(DamageSource source, EntityLivingBase entity) {
        super.onVehicleDestroyed(source, entity);
        if (this.hasFakeTrailer()) {
            this.getTractorType().dropTrailer(this);
        }
    }

    /**
     * Server-side work for an absorbed trailer: capability 1 has priority and forces capability 2
     * off; otherwise capability 2 forces capability 1 off and tries to deposit.
     */
    @Override
    protected void onUpdateVehicle() {
        super.onUpdateVehicle();
        if (!this.field_70170_p.field_72995_K && this.hasFakeTrailer()) {
            if (this.isCapabilityActive1()) {
                this.setCapability2(false);
                switch (this.getTractorType()) {
                    case FERTILIZER: {
                        // The centre point sits 1.25 blocks behind the tractor: the base offset is
                        // rotated by the yaw converted to radians, so at yaw 0 it stays at z -1.25
                        // while the look vector is (0, 0, 1), and at yaw 90 it becomes x +1.25
                        // while the look vector is (-1, 0, 0).
                        Vec3 pos = Vec3.func_72443_a(0.0, 0.0, -1.25);
                        pos.func_72442_b(-this.field_70177_z * 0.017453292f);
                        Vec3 sideVec = this.func_70040_Z();
                        // The look vector turned 90 degrees about the vertical axis, scaled to
                        // 0.85 and added to the centre point, gives one side point; the -90 turn
                        // below gives the opposite side, covering three blocks across the width.
                        sideVec.func_72442_b((float)Math.toRadians(90));
                        Vec3 lookVec = Vec3.func_72443_a(sideVec.field_72450_a * 0.85, sideVec.field_72448_b * 0.85, sideVec.field_72449_c * 0.85);
                        lookVec = lookVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        // Each point passes its own index, so fertilize keeps a separate
                        // last-position record for the left, centre and right points.
                        this.fertilize(lookVec, 0);
                        this.fertilize(pos, 1);
                        Vec3 lookVec2 = this.func_70040_Z();
                        lookVec2.func_72442_b((float)Math.toRadians(-90));
                        sideVec = Vec3.func_72443_a(lookVec2.field_72450_a * 0.85, lookVec2.field_72448_b * 0.85, lookVec2.field_72449_c * 0.85);
                        lookVec2 = sideVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        this.fertilize(lookVec2, 2);
                        break;
                    }
                    case HARVESTER: {
                        // Harvesting points sit 3 blocks in front of the tractor, with side points
                        // 0.9 blocks to either side.
                        Vec3 pos = Vec3.func_72443_a(0.0, 0.0, 3.0);
                        pos.func_72442_b(-this.field_70177_z * 0.017453292f);
                        Vec3 sideVec = this.func_70040_Z();
                        sideVec.func_72442_b((float)Math.toRadians(-90));
                        Vec3 lookVec = Vec3.func_72443_a(sideVec.field_72450_a * 0.9, sideVec.field_72448_b * 0.9, sideVec.field_72449_c * 0.9);
                        lookVec = lookVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        this.harvestAndHurt(lookVec);
                        this.harvestAndHurt(pos);
                        sideVec = this.func_70040_Z();
                        sideVec.func_72442_b((float)Math.toRadians(90));
                        lookVec = Vec3.func_72443_a(sideVec.field_72450_a * 0.9, sideVec.field_72448_b * 0.9, sideVec.field_72449_c * 0.9);
                        lookVec = lookVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        this.harvestAndHurt(lookVec);
                        break;
                    }
                    case SNOW_HARVESTER: {
                        Vec3 pos = Vec3.func_72443_a(0.0, 0.0, 3.0);
                        pos.func_72442_b(-this.field_70177_z * 0.017453292f);
                        Vec3 sideVec = this.func_70040_Z();
                        sideVec.func_72442_b((float)Math.toRadians(-90));
                        Vec3 lookVec = Vec3.func_72443_a(sideVec.field_72450_a * 0.9, sideVec.field_72448_b * 0.9, sideVec.field_72449_c * 0.9);
                        lookVec = lookVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        this.harvestSnowAndHurt(lookVec);
                        this.harvestSnowAndHurt(pos);
                        sideVec = this.func_70040_Z();
                        sideVec.func_72442_b((float)Math.toRadians(90));
                        lookVec = Vec3.func_72443_a(sideVec.field_72450_a * 0.9, sideVec.field_72448_b * 0.9, sideVec.field_72449_c * 0.9);
                        lookVec = lookVec.func_72441_c(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        this.harvestSnowAndHurt(lookVec);
                    }
                }
            } else if (this.isCapabilityActive2()) {
                this.setCapability1(false);
                switch (this.getTractorType()) {
                    case HARVESTER: {
                        // Deposits while a target accepts; otherwise capability 2 is switched off,
                        // so the driver has to enable it again.
                        if (this.canDepositSilo()) {
                            this.depositSilo();
                            break;
                        }
                        this.setCapability2(false);
                        break;
                    }
                    case SNOW_HARVESTER: {
                        if (this.canDepositSnow()) {
                            this.depositSnow();
                            break;
                        }
                        this.setCapability2(false);
                    }
                }
            }
        }
    }

    /**
     * Scans a box around the tractor, with x and z from floor(pos - 3) up to but excluding
     * floor(pos + 3) and y from floor(posY - 1) up to but excluding floor(posY + 1); at posY 64.0
     * only layers 63 and 64 are searched.
     */
    private void depositSnow() {
        for (int x = MathHelper.func_76128_c(this.field_70165_t - 3.0); x < MathHelper.func_76128_c(this.field_70165_t + 3.0); ++x) {
            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1.0); y < MathHelper.func_76128_c(this.field_70163_u + 1.0); ++y) {
                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3.0); z < MathHelper.func_76128_c(this.field_70161_v + 3.0); ++z) {
                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                    if (!(tile instanceof GCEdoraTileEntitySnowExtractor) || this.getQuantity() <= 0) continue;
                    GCEdoraTileEntitySnowExtractor snowExtractor = (GCEdoraTileEntitySnowExtractor)tile;
                    // Only the first snow extractor found is fed, with one unit per tick; the
                    // value addSnow returns is subtracted after truncation to int.
                    this.setQuantity((int)((float)this.getQuantity() - snowExtractor.addSnow(1.0f)));
                    return;
                }
            }
        }
    }

    /**
     * Uses the same scan order as depositSnow, so both look at the same first extractor; the
     * answer comes from that extractor alone, true while its stored snow is below 5000.
     */
    private boolean canDepositSnow() {
        if (this.getQuantity() > 0) {
            for (int x = MathHelper.func_76128_c(this.field_70165_t - 3.0); x < MathHelper.func_76128_c(this.field_70165_t + 3.0); ++x) {
                for (int y = MathHelper.func_76128_c(this.field_70163_u - 1.0); y < MathHelper.func_76128_c(this.field_70163_u + 1.0); ++y) {
                    for (int z = MathHelper.func_76128_c(this.field_70161_v - 3.0); z < MathHelper.func_76128_c(this.field_70161_v + 3.0); ++z) {
                        TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                        if (!(tile instanceof GCEdoraTileEntitySnowExtractor)) continue;
                        GCEdoraTileEntitySnowExtractor snowExtractor = (GCEdoraTileEntitySnowExtractor)tile;
                        return snowExtractor.getStoredSnow() < 5000.0f;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Works on the block at the previous-tick position plus the point's x and z offsets, 0.25
     * above the tractor's previous y; the vertical part of the offset is ignored.
     */
    private void harvestSnowAndHurt(Vec3 vec) {
        Vec3 pos = Vec3.func_72443_a(this.field_70169_q + vec.field_72450_a, this.field_70167_r + 0.25, this.field_70166_s + vec.field_72449_c);
        int x = MathHelper.func_76128_c(pos.field_72450_a);
        int y = MathHelper.func_76128_c(pos.field_72448_b);
        int z = MathHelper.func_76128_c(pos.field_72449_c);
        // Only collects while below the cap and only when the block's id equals that of
        // Block.field_72037_aS.
        if (this.getQuantity() < this.getMaxQuantity() && this.field_70170_p.func_72798_a(x, y, z) == Block.field_72037_aS.field_71990_ca) {
            // Each metadata level is worth 10, so metadata 2 adds (2 + 1) * 10 = 30, with
            // addQuantity capping the result at the space left.
            int quantity = (this.field_70170_p.func_72805_g(x, y, z) + 1) * 10;
            this.addQuantity(quantity);
            this.field_70170_p.func_94571_i(x, y, z);
        }
        // Entities in the one-block cell under the point are candidates for damage, excluding the
        // tractor itself.
        List entitiesInHarvester = this.field_70170_p.func_72839_b(this, AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1));
        if (entitiesInHarvester != null && !entitiesInHarvester.isEmpty()) {
            for (final Object entity : entitiesInHarvester) {
                // An entity is hurt only if canHurt allows it, the entity is living, it is not the
                // driver and its 500 ms cooldown has run out; canHurt is queried again for each
                // entity.
                if (!this.canHurt() || !(entity instanceof EntityLivingBase) || entity == this.getControllingPassenger() || this.hurtCooldown.containsKey(entity) && this.hurtCooldown.get(entity) >= System.currentTimeMillis()) continue;
                ((Entity)entity).func_70097_a(TRACTOR_HARVEST_DAMAGE, 5.0f);
                this.hurtCooldown.put((Entity)entity, System.currentTimeMillis() + 500L);
            }
        }
    }

    /**
     * Harvests a crop block at one point and hurts living entities in the same cell, applying the
     * same position rules and damage loop as harvestSnowAndHurt.
     */
    private void harvestAndHurt(Vec3 vec) {
        Vec3 pos = Vec3.func_72443_a(this.field_70169_q + vec.field_72450_a, this.field_70167_r + 0.25, this.field_70166_s + vec.field_72449_c);
        int x = MathHelper.func_76128_c(pos.field_72450_a);
        int y = MathHelper.func_76128_c(pos.field_72448_b);
        int z = MathHelper.func_76128_c(pos.field_72449_c);
        Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(x, y, z)];
        // Only Pam crop tiles are checked for maturity, needing growth stage 2 or more; any other
        // BlockCrops counts as mature whatever its metadata.
        boolean isPamsCropMature = this.field_70170_p.func_72796_p(x, y, z) instanceof TileEntityPamCrop ? ((TileEntityPamCrop)this.field_70170_p.func_72796_p(x, y, z)).getGrowthStage() >= 2 : true;
        if (block != null && block instanceof BlockCrops && isPamsCropMature) {
            // Drops are computed with fortune 0 before the block is removed, because the call
            // needs the block's current metadata.
            List<ItemStack> drops = block.getBlockDropped(this.field_70170_p, x, y, z, this.field_70170_p.func_72805_g(x, y, z), 0);
            boolean skillPointAdded = false;
            this.field_70170_p.func_94571_i(x, y, z);
            // After the crop is removed, the block under it is replaced with the id of
            // Block.field_71979_v.
            this.field_70170_p.func_94575_c(x, y - 1, z, Block.field_71979_v.field_71990_ca);
            // Double loot applies only when the driver is a player whose farmer skill allows it in
            // NationsGUI.
            boolean doubleDrop = this.getControllingPassenger() instanceof EntityPlayer && NationsGUI.canPlayerHaveDoubleLoot(((EntityPlayer)this.getControllingPassenger()).field_71092_bJ, "farmer");
            for (ItemStack stack : drops) {
                if (stack == null || stack.func_77973_b() == null) continue;
                // Seeds go straight to the inventory and are never doubled.
                if (stack.func_77973_b() instanceof ItemSeeds) {
                    this.getInventory().addItemStack(stack);
                    continue;
                }
                // At most one farmer skill point is awarded per harvested block, on the first drop
                // that is not a seed.
                if (!skillPointAdded && this.getControllingPassenger() instanceof EntityPlayer) {
                    skillPointAdded = true;
                    NationsGUI.addPlayerSkill(((EntityPlayer)this.getControllingPassenger()).field_71092_bJ, "farmer", 1);
                }
                if (NGContent.getCerealNameFromId(stack.field_77993_c) != null) {
                    // A cereal is stored only while below the cap and when the tractor holds no
                    // cereal or the same cereal name; a drop of a different cereal is not stored
                    // anywhere.
                    if (this.getQuantity() < this.getMaxQuantity() && (NGContent.getCerealNameFromId(this.getItemId()) == null || NGContent.getCerealNameFromId(stack.field_77993_c).equals(NGContent.getCerealNameFromId(this.getItemId())))) {
                        if (NGContent.getCerealNameFromId(this.getItemId()) == null) {
                            this.setItemId(stack.field_77993_c);
                        }
                        // The count is doubled for double loot, and one more is added when the
                        // current millisecond is even; for example, a stack of 2 doubles to 4 and
                        // becomes 5 on an even millisecond.
                        int quantity = doubleDrop ? stack.field_77994_a * 2 : stack.field_77994_a;
                        if (System.currentTimeMillis() % 2L == 0) {
                            quantity++;
                        }
                        this.addQuantity(quantity);
                    }
                    continue;
                }
                // Other drops have their stack size doubled in place when double loot applies,
                // then go to the inventory.
                stack.field_77994_a = doubleDrop ? stack.field_77994_a * 2 : stack.field_77994_a;
                this.getInventory().addItemStack(stack);
            }
        }
        List entitiesInHarvester = this.field_70170_p.func_72839_b(this, AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1));
        if (entitiesInHarvester != null && !entitiesInHarvester.isEmpty()) {
            for (final Object entity : entitiesInHarvester) {
                if (!this.canHurt() || !(entity instanceof EntityLivingBase) || entity == this.getControllingPassenger() || this.hurtCooldown.containsKey(entity) && this.hurtCooldown.get(entity) >= System.currentTimeMillis()) continue;
                ((Entity)entity).func_70097_a(TRACTOR_HARVEST_DAMAGE, 5.0f);
                this.hurtCooldown.put((Entity)entity, System.currentTimeMillis() + 500L);
            }
        }
    }

    /**
     * Uses the first fertilizer found, in order: the dye item with damage 15, then manure, then
     * rotten food; the assignments inside the condition leave stack holding the matched kind, and
     * with none present capability 1 is switched off.
     */
    private void fertilize(Vec3 vec, int index) {
        ItemStack stack = null;
        if (InventoryUtil.hasItemStackAmount(this.getInventory(), (stack = new ItemStack(Item.field_77756_aW, 1, 15))) || InventoryUtil.hasItemStackAmount(this.getInventory(), (stack = new ItemStack(NGContent.ITEM_MANURE, 1))) || InventoryUtil.hasItemStackAmount(this.getInventory(), (stack = new ItemStack(NationsGUI.ROTTEN_FOOD, 1)))) {
            Vec3 pos = Vec3.func_72443_a(this.field_70169_q + vec.field_72450_a, this.field_70167_r + 0.25, this.field_70166_s + vec.field_72449_c);
            int x = MathHelper.func_76128_c(pos.field_72450_a);
            int y = MathHelper.func_76128_c(pos.field_72448_b);
            int z = MathHelper.func_76128_c(pos.field_72449_c);
            Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(x, y, z)];
            if (this.lastPos[index] != null) {
                Vec3 lastVec = this.lastPos[index];
                // Positions are compared after rounding each axis, so while a point stays on the
                // same rounded block, nothing is grown or consumed again.
                if (Math.round(lastVec.field_72450_a) == Math.round(pos.field_72450_a) && Math.round(lastVec.field_72448_b) == Math.round(pos.field_72448_b) && Math.round(lastVec.field_72449_c) == Math.round(pos.field_72449_c)) {
                    return;
                }
            }
            // The position is recorded even when the block is not a crop, so moving onto a
            // non-crop block also resets the duplicate check.
            this.lastPos[index] = pos;
            if (block != null && block instanceof BlockCrops) {
                BlockCrops growable = (BlockCrops)block;
                if (this.getControllingPassenger() instanceof EntityPlayer) {
                    TileEntity pamCrop = this.field_70170_p.func_72796_p(x, y, z);
                    // A farmer skill point is given only for a Pam crop tile that reports it can
                    // still grow.
                    if (pamCrop instanceof TileEntityPamCrop && ((TileEntityPamCrop)pamCrop).canGrow(true)) {
                        NationsGUI.addPlayerSkill(this.getControllingPassenger().func_70023_ak(), "farmer", 1);
                    }
                }
                // Grows the crop through BlockCrops, then removes one item of the fertilizer
                // chosen above.
                growable.func_72272_c_(this.field_70170_p, x, y, z);
                InventoryUtil.removeItemStack(this.getInventory(), stack);
            }
        } else {
            this.setCapability1(false);
        }
    }

    /**
     * Damage is allowed only when the Bukkit plugin named NationsGUI is loaded, the rider is a
     * server player, and the plugin's canPlayerAttackWhenInVehicle, called by reflection with the
     * player name and this entity's name, returns true.
     */
    private boolean canHurt() {
        Plugin plugin = Bukkit.getPluginManager().getPlugin("NationsGUI");
        if (plugin != null && this.field_70153_n != null && this.field_70153_n instanceof EntityPlayerMP) {
            try {
                Method m = plugin.getClass().getDeclaredMethod("canPlayerAttackWhenInVehicle", String.class, String.class);
                return ((Boolean)m.invoke(plugin, ((EntityPlayerMP)this.field_70153_n).field_71092_bJ, this.func_70023_ak())).booleanValue();
            }
            catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // Any reflection failure is printed and treated as a refusal.
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Scans the same box as depositSnow and feeds the first silo that is empty or holds the
     * tractor's cereal, then stops for this tick.
     */
    private void depositSilo() {
        for (int x = MathHelper.func_76128_c(this.field_70165_t - 3.0); x < MathHelper.func_76128_c(this.field_70165_t + 3.0); ++x) {
            for (int y = MathHelper.func_76128_c(this.field_70163_u - 1.0); y < MathHelper.func_76128_c(this.field_70163_u + 1.0); ++y) {
                for (int z = MathHelper.func_76128_c(this.field_70161_v - 3.0); z < MathHelper.func_76128_c(this.field_70161_v + 3.0); ++z) {
                    TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                    if (tile == null || !(tile instanceof GCSiloBlockEntity)) continue;
                    GCSiloBlockEntity silo = (GCSiloBlockEntity)tile;
                    // A silo is skipped when the tractor is empty, or when the silo already holds
                    // a cereal and the tractor's id is 0 or differs from it.
                    if (this.getQuantity() <= 0 || silo.getItemId() != 0 && (this.getItemId() == 0 || silo.getItemId() != this.getItemId())) continue;
                    silo.setCerealType(this.getItemId());
                    // At most 8 units are offered per tick, and the tractor loses the amount the
                    // silo's addQuantity returns; reaching 0 also clears the tractor's item id
                    // through setQuantity.
                    this.setQuantity(this.getQuantity() - silo.addQuantity(Math.min(8, this.getQuantity())));
                    return;
                }
            }
        }
    }

    /**
     * Decides from the first silo found in the box: true when that silo is below
     * GCSiloBlockEntity.MAX_QTE and empty or holding the same id. Unlike depositSilo, it stops at
     * that first silo whatever its state.
     */
    public boolean canDepositSilo() {
        if (this.getQuantity() > 0) {
            for (int x = MathHelper.func_76128_c(this.field_70165_t - 3.0); x < MathHelper.func_76128_c(this.field_70165_t + 3.0); ++x) {
                for (int y = MathHelper.func_76128_c(this.field_70163_u - 1.0); y < MathHelper.func_76128_c(this.field_70163_u + 1.0); ++y) {
                    for (int z = MathHelper.func_76128_c(this.field_70161_v - 3.0); z < MathHelper.func_76128_c(this.field_70161_v + 3.0); ++z) {
                        TileEntity tile = this.field_70170_p.func_72796_p(x, y, z);
                        if (tile == null || !(tile instanceof GCSiloBlockEntity)) continue;
                        GCSiloBlockEntity silo = (GCSiloBlockEntity)tile;
                        return silo.quantity < GCSiloBlockEntity.MAX_QTE && (silo.getItemId() == 0 || silo.getItemId() == this.getItemId());
                    }
                }
            }
        }
        return false;
    }

    /**
     * True for every type except NORMAL, according to the enum's inventory flags; it gates the
     * per-tick inventory sync.
     */
    public boolean hasFakeInventory() {
        return this.getTractorType().hasInventory();
    }

    /**
     * Registers the three tractor watcher entries after the parent's, starting as NORMAL with no
     * quantity and no cereal.
     */
    @Override
    public void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(TRACTOR_TYPE, EnumTractor.NORMAL.ordinal());
        this.field_70180_af.func_75682_a(QUANTITY, 0);
        this.field_70180_af.func_75682_a(ITEMID, 0);
    }

    public int getMaxQuantity() {
        return this.maxQuantity;
    }

    public int getQuantity() {
        return this.field_70180_af.func_75679_c(QUANTITY);
    }

    /**
     * Negative values are stored as 0, and any value at or below 0 also clears the item id, so -3
     * stores 0 with id 0.
     */
    public void setQuantity(int quantity) {
        this.field_70180_af.func_75692_b(QUANTITY, Math.max(0, quantity));
        if (quantity <= 0) {
            this.setItemId(0);
        }
    }

    /**
     * Adds only what fits under the cap: with 1700 stored, adding 50 stores 28 more and returns
     * true, while a full tractor or a request of zero or less returns false.
     */
    public boolean addQuantity(int quantity) {
        int max = Math.min(quantity, this.getMaxQuantity() - this.getQuantity());
        if (max > 0) {
            this.setQuantity(this.getQuantity() + max);
            return true;
        }
        return false;
    }

    public int getItemId() {
        return this.field_70180_af.func_75679_c(ITEMID);
    }

    public void setItemId(int id) {
        this.field_70180_af.func_75692_b(ITEMID, id);
    }

    /**
     * Always builds a new 27-slot inventory named after the current type, replacing and discarding
     * whatever inventory was there before.
     */
    private void initInventory() {
        this.inventory = new StorageInventory(this.getTractorType().getDisplayName(), false, 27, this);
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        // The type is saved by ordinal, so reordering EnumTractor constants would change what
        // existing saves load as.
        compound.func_74768_a("tractor_type", this.getTractorType().ordinal());
        if (this.inventory != null) {
            InventoryUtil.writeInventoryToNBT(compound, "inventory", this.inventory);
        }
        // Quantity and cereal id are written only for the HARVESTER and SNOW_HARVESTER types. The
        // read side restores them under the same condition.
        if (this.getTractorType() == EnumTractor.HARVESTER || this.getTractorType() == EnumTractor.SNOW_HARVESTER) {
            compound.func_74768_a("quantity", this.getQuantity());
            compound.func_74768_a("itemId", this.getItemId());
        }
    }

    /**
     * Reads the type with resetInv true first, so a fresh inventory exists before the saved one is
     * read into it; reversing these steps would wipe the loaded items.
     */
    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // A missing tag reads as 0, which is NORMAL.
        this.setTractorType(EnumTractor.values()[compound.func_74762_e("tractor_type")], true);
        if (compound.func_74764_b("inventory")) {
            InventoryUtil.readInventoryFromNBT(compound, "inventory", this.inventory);
        }
        if (this.getTractorType() == EnumTractor.HARVESTER || this.getTractorType() == EnumTractor.SNOW_HARVESTER) {
            // The item id is set before the quantity so that a saved quantity of 0 still clears it
            // through setQuantity.
            this.setItemId(compound.func_74762_e("itemId"));
            this.setQuantity(compound.func_74762_e("quantity"));
        }
    }

    @Override
    public EntityRepeatedSoundEmitter getMovingSound() {
        return ModSounds.tractorEngineMoving;
    }

    @Override
    public double func_70042_X() {
        return 0.95;
    }

    /**
     * Rebuilds the look vector from yaw and pitch in radians; with pitch 0 it gives (-sin yaw, 0,
     * cos yaw), for example (0, 0, 1) at yaw 0 and (-1, 0, 0) at yaw 90, which onUpdateVehicle
     * turns sideways for the side points.
     */
    @Override
    public Vec3 func_70040_Z() {
        float yaw = this.field_70177_z;
        float pitch = this.field_70125_A;
        float cosYaw = MathHelper.func_76134_b(-yaw * 0.017453292f - (float) Math.PI);
        float sinYaw = MathHelper.func_76126_a(-yaw * 0.017453292f - (float) Math.PI);
        float horizontal = -MathHelper.func_76134_b(-pitch * 0.017453292f);
        float vertical = MathHelper.func_76126_a(-pitch * 0.017453292f);
        return Vec3.func_72443_a(sinYaw * horizontal, vertical, cosYaw * horizontal);
    }

    /**
     * Only a NORMAL tractor can tow, so a tractor carrying an absorbed trailer cannot pick up
     * another trailer.
     */
    @Override
    public boolean canTowTrailer() {
        return this.getTractorType() == EnumTractor.NORMAL;
    }

    public EnumTractor getTractorType() {
        return EnumTractor.values()[this.field_70180_af.func_75679_c(TRACTOR_TYPE)];
    }

    /**
     * With resetInv, the current inventory object is replaced by an empty one, so call it without
     * resetInv when the contents have to stay.
     */
    public void setTractorType(EnumTractor type, boolean resetInv) {
        this.field_70180_af.func_75692_b(TRACTOR_TYPE, type.ordinal());
        if (resetInv) {
            this.initInventory();
        }
    }

    public boolean hasFakeTrailer() {
        return this.getTractorType() != EnumTractor.NORMAL;
    }

    public boolean isHarvester() {
        return this.getTractorType() == EnumTractor.HARVESTER;
    }

    public boolean isFertilizer() {
        return this.getTractorType() == EnumTractor.FERTILIZER;
    }

    /**
     * Capability 1 is available with any absorbed trailer, or while towing a plower, seeder, tank
     * or grain trailer.
     */
    @Override
    public boolean capability1CanBeActive() {
        return this.hasFakeTrailer() || this.getTrailer() != null && (this.getTrailer() instanceof EntityPlowerTrailer || this.getTrailer() instanceof EntitySeederTrailer || this.getTrailer() instanceof EntityTankTrailer || this.getTrailer() instanceof EntityGrainTrailer);
    }

    @Override
    public boolean capability2CanBeActive() {
        // Capability 2 is available for an absorbed harvester or snow harvester, or while towing a
        // tank or grain trailer; an absorbed fertilizer never qualifies.
        return this.hasFakeTrailer() && (this.getTractorType() == EnumTractor.HARVESTER || this.getTractorType() == EnumTractor.SNOW_HARVESTER) || this.getTrailer() instanceof EntityTankTrailer || this.getTrailer() instanceof EntityGrainTrailer;
    }

    @Override
    public ResourceLocation getBodyModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/tractor/tractor.obj");
    }

    @Override
    public ResourceLocation getBodyTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/tractor/tractor.png");
    }

    @Override
    public ResourceLocation getWheelModel() {
        return new ResourceLocation("ngvehicles", "models/vehicles/tractor/roue_tracteur_test.obj");
    }

    @Override
    public ResourceLocation getWheelTexture() {
        return new ResourceLocation("ngvehicles", "models/vehicles/tractor/tractor_wheel.png");
    }

    /**
     * Every side exposes every slot, from 0 to the slot count minus 1.
     */
    @Override
    public int[] getSlotsForFace(EnumFacing side) {
        int[] slots = new int[this.getInventory().func_70302_i_()];
        for (int i = 0; i < this.getInventory().func_70302_i_(); ++i) {
            slots[i] = i;
        }
        return slots;
    }

    /**
     * Insertion follows the inventory's own slot validity check, whatever the side.
     */
    public boolean canInsertItem(int index, ItemStack itemStackIn, EnumFacing direction) {
        return this.func_94041_b(index, itemStackIn);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing direction) {
        return true;
    }

    /**
     * From here on, the inventory methods forward to the current StorageInventory, so they follow
     * whichever inventory object the tractor holds at the moment.
     */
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

    /**
     * No numeric fields are exposed: reads return 0, writes are ignored and the count is 0.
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
        this.getInventory().clear();
    }

    public int[] func_94128_d(int side) {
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

    @Override
    public StorageInventory getInventory() {
        return this.inventory;
    }

    @Override
    public boolean isStorageItem(ItemStack stack) {
        // Only a FERTILIZER tractor accepts storage items, and only the three fertilizer kinds
        // that fertilize consumes.
        return this.isFertilizer() && stack != null && (stack.func_77973_b() instanceof ItemDye && stack.func_77960_j() == 15 || stack.func_77973_b() instanceof ItemRottenFood || stack.func_77973_b() instanceof ItemManure);
    }

    @Override
    public boolean hasTrailer() {
        // An absorbed trailer counts as a trailer, so the info panel and unbind handling treat it
        // like a towed one.
        return super.hasTrailer() || this.hasFakeTrailer();
    }

    @Override
    public boolean canChangeEngine() {
        return true;
    }

    @Override
    public boolean canChangeWheels() {
        return true;
    }

    @Override
    public boolean canChangeSkin() {
        return true;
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

    public String func_70303_b() {
        return null;
    }

    public boolean func_94042_c() {
        return false;
    }

    /**
     * Forwards to markDirty, which marks the current inventory dirty.
     */
    public void func_70296_d() {
        this.markDirty();
    }

    /**
     * Each constant links a tractor type to the trailer class that dropTrailer spawns, plus
     * inventory, deposit and withdraw flags; the ordinal is stored in the watcher and in NBT.
     */
    public static enum EnumTractor {
        /**
         * The short constructor gives NORMAL the tractor display name, no trailer class and no
         * inventory, with both deposit and withdraw flags true.
         */
        NORMAL(null, false),
        HARVESTER("entity.ngvehicles.Harvester.name", EntityHarvesterTrailer.class, true, false, true),
        FERTILIZER("entity.ngvehicles.Fertilizer.name", EntityFertilizerTrailer.class, true, true, false),
        SNOW_HARVESTER("entity.ngvehicles.SnowHarvester.name", EntitySnowHarvesterTrailer.class, true, true, true);

        private String displayName;
        private boolean hasInv;
        private boolean canDeposit;
        private boolean canWithdraw;
        private final Class<? extends EntityTrailer> trailer;

        private EnumTractor(Class<? extends EntityTrailer> trailer, boolean hasInventory) {
            this("entity.ngvehicles.Tractor.name", trailer, hasInventory, true, true);
        }

        private EnumTractor(String displayName, Class<? extends EntityTrailer> trailer, boolean hasInventory, boolean canDeposit, boolean canWithdraw) {
            this.displayName = displayName;
            this.trailer = trailer;
            this.hasInv = hasInventory;
            this.canDeposit = canDeposit;
            this.canWithdraw = canWithdraw;
        }

        public Class<? extends EntityTrailer> getTrailerClass() {
            return this.trailer;
        }

        public boolean canDeposit() {
            return this.canDeposit;
        }

        public boolean canWithdraw() {
            return this.canWithdraw;
        }

        public boolean hasInventory() {
            return this.hasInv;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        /**
         * Must only be called on a type with a trailer class, which the callers ensure by checking
         * hasFakeTrailer first.
         */
        public void dropTrailer(EntityTractor tractor) {
            try {
                // The trailer is built by reflection through its World constructor, so each
                // trailer class needs one.
                EntityTrailer trailer = this.getTrailerClass().getConstructor(World.class).newInstance(tractor.field_70170_p);
                // A fertilizer trailer is placed 1.5 blocks behind the tractor and the other types
                // 3 blocks ahead, with the offset rotated by the tractor's yaw.
                Vec3 offset = Vec3.func_72443_a(0.0, 0.0, this == FERTILIZER ? -1.5 : 3.0);
                offset.func_72442_b(-tractor.field_70177_z * 0.017453292f);
                trailer.func_70080_a(tractor.field_70169_q + offset.field_72450_a, tractor.field_70167_r, tractor.field_70166_s + offset.field_72449_c, tractor.field_70177_z, 0.0f);
                if (trailer instanceof EntityHarvesterTrailer) {
                    EntityHarvesterTrailer harvester = (EntityHarvesterTrailer)trailer;
                    // The trailer receives the tractor's inventory object itself, along with the
                    // quantity and cereal id for a harvester.
                    harvester.setInventory(tractor.inventory);
                    harvester.setQuantity(tractor.getQuantity());
                    harvester.setCerealType(tractor.getItemId());
                } else if (trailer instanceof EntityFertilizerTrailer) {
                    ((EntityFertilizerTrailer)trailer).setInventory(tractor.inventory);
                }
                // The contents are copied before these resets; setQuantity(0) clears the item id,
                // and the type reset gives the tractor a new empty inventory, so the handed-over
                // inventory now belongs only to the trailer.
                tractor.setQuantity(0);
                tractor.setTractorType(NORMAL, true);
                tractor.field_70170_p.func_72838_d(trailer);
            }
            catch (InstantiationException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Damage type named "harvesting", with func_76348_h applied in its constructor; it is used
     * through the shared TRACTOR_HARVEST_DAMAGE.
     */
    public static class HarvestingDamageSource
    extends DamageSource {
        protected HarvestingDamageSource() {
            super("harvesting");
            this.func_76348_h();
        }
    }

}
