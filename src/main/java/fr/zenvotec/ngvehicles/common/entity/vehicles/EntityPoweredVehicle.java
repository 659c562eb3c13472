/*
 * Each tick, onUpdateVehicle runs on both sides. On the server, drive turns the rider's input into
 * speed, turn angle, yaw and burnt fuel, and the result is published through watcher slots.
 * Clients copy speed and turn angle from those slots, turn the vehicle themselves when they steer,
 * and play the engine and horn sounds. updateVehicle then sets and applies the motion. Fuel, both
 * capabilities, horn, jack flag, trailer id and owner live in watcher slots so both sides read
 * them, while permissions, distance and the upgrade inventory stay on the entity and are saved to
 * NBT.
 */
package fr.zenvotec.ngvehicles.common.entity.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.sounds.EntityRepeatedSoundEmitter;
import fr.zenvotec.ngvehicles.client.sounds.ModSounds;
import fr.zenvotec.ngvehicles.common.items.ItemJerrycan;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemEngine;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemWheels;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleGui;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * A vehicle with an engine: driven by its rider on the server (clients follow), fuel, two
 * capabilities, horn, a towed trailer, the jack, ownership and a 6-slot upgrade inventory.
 */
public abstract class EntityPoweredVehicle extends EntityVehicle {
    /**
     * Watcher slots of this class. 25 to 28 belong to the tractor and the helicopter; 29 holds
     * the owner's name, which the skin code reads.
     */
    public static final int FUEL = 13, CAPABILITY_1 = 14, CAPABILITY_2 = 15, HORN = 16, JACKED = 17, TRAILER_ID = 18, SPEED = 19, TURN_ANGLE = 20, OWNER = 29;
    /** Blocks moved per tick for one unit of speed. */
    public static final float SPEED_SCALE = 0.2F;
    /** Milliseconds a jerrycan rests after emptying into a vehicle. */
    public static final long JERRYCAN_COOLDOWN = 5 * 60 * 1000L;
    /** Fuel units per litre of a jerrycan. */
    public static final int UNITS_PER_LITRE = 1000;

    /**
     * The prev values hold the previous tick's values and are copied at the start of
     * onUpdateVehicle. On clients, currentSpeed and turnAngle are overwritten each tick from the
     * SPEED and TURN_ANGLE slots.
     */
    public float currentSpeed, prevCurrentSpeed, turnAngle, prevTurnAngle;
    private float maxSpeed;
    /**
     * The most degrees the turn angle may move in one tick, before the wheel boost is applied.
     */
    private int turnSensitivity;
    /**
     * Kept within plus or minus getMaxTurnAngle by its setter. drive eases turnAngle toward it
     * only while there is a rider.
     */
    private float targetTurnAngle;
    private float fuelCapacity;
    private float defaultFuelConsumption = 1.0F;
    /**
     * Server-side link only. Clients resolve the trailer through TRAILER_ID in getTrailer.
     */
    private EntityTrailer trailer;
    /**
     * Read on every tick while the JACKED slot is set, to pin the vehicle in place.
     */
    private double jackedX, jackedY, jackedZ;
    /**
     * Starts at construction time and is replaced on load when the NBT has the key, so a loaded
     * vehicle keeps its first date.
     */
    private long creationDate = System.currentTimeMillis();
    /** Blocks driven, which the config screen shows as metres. */
    private double distance;
    /**
     * Read by isGrantedPlayer to decide whether it queries NationsGUI.
     */
    private boolean enterpriseMembersAllowed, factionMembersAllowed;
    /**
     * Matched without regard to case, while the owner is matched exactly.
     */
    private List<String> whitelistedPlayers = new ArrayList<String>();
    /** Slot 0 engine, 1 wheels, 2 skin, 3 to 5 free. */
    private final InventoryBasic vehicleInventory = new InventoryBasic("Vehicle", false, 6);
    /**
     * Client only: the horn state from the previous tick, so the horn sound starts only when the
     * flag goes from off to on.
     */
    private boolean wasHorning;

    public EntityPoweredVehicle(World world) {
        super(world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Each slot id must differ from those of the superclasses and subclasses. TRAILER_ID
        // starts at -1, meaning no trailer, and OWNER starts empty, meaning unowned.
        this.field_70180_af.func_75682_a(FUEL, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(CAPABILITY_1, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(CAPABILITY_2, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(HORN, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(JACKED, Integer.valueOf(0));
        this.field_70180_af.func_75682_a(TRAILER_ID, Integer.valueOf(-1));
        this.field_70180_af.func_75682_a(SPEED, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(TURN_ANGLE, Float.valueOf(0.0F));
        this.field_70180_af.func_75682_a(OWNER, "");
    }

    /**
     * Client hook: playSounds skips the engine loop when this returns null.
     */
    public abstract ResourceLocation getGuiIcon();

    public abstract EntityRepeatedSoundEmitter getMovingSound();

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Distance is added up only on the server, so the saved and displayed total comes from the
        // server's count.
        if (!this.field_70170_p.field_72995_K) {
            this.distance += this.movedDistance;
        }
    }

    @Override
    protected void onUpdateVehicle() {
        super.onUpdateVehicle();
        this.prevCurrentSpeed = this.currentSpeed;
        this.prevTurnAngle = this.turnAngle;
        // This branch runs on both sides. The vehicle is placed each tick at the stored jack top
        // plus the jacked offset from its properties, turned by getVecFromOffset, and it cannot
        // drive.
        if (this.isJacked()) {
            // Held on the jack: no driving, no motion.
            this.currentSpeed = 0.0F;
            this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
            Vec3 offset = this.getProperties().getJackedOffset();
            Vec3 v = this.getVecFromOffset((float) offset.field_72450_a, (float) offset.field_72448_b, (float) offset.field_72449_c);
            this.func_70107_b(this.jackedX + v.field_72450_a, this.jackedY + v.field_72448_b, this.jackedZ + v.field_72449_c);
        } else if (!this.field_70170_p.field_72995_K) {
            this.drive();
        }
        // The trailer link is dropped once the trailer is dead or pulled by another entity, and -1
        // is published so clients stop finding it.
        if (!this.field_70170_p.field_72995_K) {
            this.field_70180_af.func_75692_b(SPEED, Float.valueOf(this.currentSpeed));
            this.field_70180_af.func_75692_b(TURN_ANGLE, Float.valueOf(this.turnAngle));
            if (this.trailer != null && (this.trailer.field_70128_L || this.trailer.getPullingEntity() != this)) {
                this.trailer = null;
                this.field_70180_af.func_75692_b(TRAILER_ID, Integer.valueOf(-1));
            }
        } else {
            // Clients do not predict speed. They take what the server last sent, and a change
            // shows one sync late.
            this.currentSpeed = this.field_70180_af.func_111145_d(SPEED);
            this.turnAngle = this.field_70180_af.func_111145_d(TURN_ANGLE);
            // The steering side keeps its own rotation (EntitySeatable.tickLerp), so it turns as the server does.
            if (this.canPassengerSteer()) {
                this.turnByAngle();
            }
            this.playSounds();
        }
        // Called last so that subclasses set their motion from this tick's speed and yaw.
        this.updateVehicle();
    }

    /** Server: speed and turn angle from the rider's input, yaw from both, fuel burnt. */
    private void drive() {
        Entity rider = this.getControllingPassenger();
        // For example, with max speed 2 and an engine boost of 0.5, max is 3. Forward input
        // targets 3, and 0.15 per tick takes it there from rest in 20 ticks. Backward input
        // targets -1.5. With no rider or no fuel the target is 0, and the vehicle slows at the
        // same rate.
        float forward = rider instanceof EntityLivingBase ? ((EntityLivingBase) rider).field_70701_bs : 0.0F;
        float max = this.getMaxSpeed() * (float) (1.0D + this.getEngineBoost());
        float target = 0.0F;
        if (rider != null && this.getCurrentFuel() > 0.0F) {
            target = forward > 0.0F ? max : forward < 0.0F ? -max * 0.5F : 0.0F;
        }
        this.currentSpeed = approach(this.currentSpeed, target, max * 0.05F);

        // For example, a sensitivity of 4 with a wheel boost of 0.25 lets the angle move 5 degrees
        // per tick. Without a rider the wheels return toward 0.
        float sensitivity = this.turnSensitivity * (float) (1.0D + this.getWheelBoost());
        this.turnAngle = approach(this.turnAngle, rider != null ? this.targetTurnAngle : 0.0F, sensitivity);
        this.turnByAngle();

        // Fuel is burnt only while isEngineRunning holds, which subclasses redefine.
        // setCurrentFuel stops the tank at 0.
        if (this.isEngineRunning()) {
            this.setCurrentFuel(this.getCurrentFuel() - this.defaultFuelConsumption);
        }
    }

    /** Horizontal motion along the yaw at the current speed. */
    protected void moveAlongYaw() {
        // Degrees to radians. At yaw 0 the first component is 0 and the second gets the full
        // velocity. At yaw 90 the first gets minus the velocity. A speed of 1 gives 0.2 blocks per
        // tick.
        float yaw = this.field_70177_z * 0.017453292F;
        double velocity = this.currentSpeed * SPEED_SCALE;
        this.field_70159_w = -MathHelper.func_76126_a(yaw) * velocity;
        this.field_70179_y = MathHelper.func_76134_b(yaw) * velocity;
    }

    /** A positive angle turns left, so the yaw goes down, more so the faster the vehicle goes. */
    private void turnByAngle() {
        // For example, an angle of 10 at speed 2 takes 10 × 2 × 0.2 × 0.5 = 2 degrees off the yaw
        // per tick. At speed 0 there is no turn, and in reverse the vehicle turns the other way.
        this.field_70177_z -= this.turnAngle * this.currentSpeed * SPEED_SCALE * 0.5F;
    }

    /**
     * Moves toward the target by at most step and never passes it. Value 0.1 with target 0 and
     * step 0.15 gives 0.
     */
    private static float approach(float value, float target, float step) {
        return value < target ? Math.min(target, value + step) : Math.max(target, value - step);
    }

    /** Burns fuel while true: a rider asks to move and there is fuel. */
    protected boolean isEngineRunning() {
        // Uses the same rider input value that drive reads, so an idle rider burns no fuel.
        Entity rider = this.getControllingPassenger();
        return rider instanceof EntityLivingBase && ((EntityLivingBase) rider).field_70701_bs != 0.0F && this.getCurrentFuel() > 0.0F;
    }

    /** Client: engine loop while driven with fuel, and the horn when it starts. */
    private void playSounds() {
        EntityRepeatedSoundEmitter sound = this.getMovingSound();
        if (sound != null) {
            // The loop follows having a passenger and fuel, not speed, so a standing vehicle with
            // a passenger still plays it.
            if (this.hasPassenger() && this.getCurrentFuel() > 0.0F) {
                sound.play(this);
            } else {
                sound.stop(this);
            }
        }
        // Holding the horn plays the sound once. It plays again only after the flag has been off
        // for a tick.
        if (this.isHorning() && !this.wasHorning) {
            ModSounds.hornMono.play(this);
        }
        this.wasHorning = this.isHorning();
    }

    /** Per-medium motion, once a tick on both sides. The base moves the server entity by its motion. */
    public void updateVehicle() {
        // The server alone applies the motion, and not while jacked. Clients receive the position
        // from the server.
        if (!this.field_70170_p.field_72995_K && !this.isJacked()) {
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        }
    }

    protected double getEngineBoost() {
        ItemStack stack = this.vehicleInventory.func_70301_a(0);
        // The tier comes from the item's damage value. Other items, an empty slot or an unknown
        // value give no boost.
        ItemEngine.EngineTier tier = stack != null && stack.func_77973_b() instanceof ItemEngine ? ItemEngine.EngineTier.getEngineTierFromMeta(stack.func_77960_j()) : null;
        return tier != null ? tier.getBoost() : 0.0D;
    }

    protected double getWheelBoost() {
        ItemStack stack = this.vehicleInventory.func_70301_a(1);
        ItemWheels.WheelTier tier = stack != null && stack.func_77973_b() instanceof ItemWheels ? ItemWheels.WheelTier.getWheelsTierFromMeta(stack.func_77960_j()) : null;
        return tier != null ? tier.getBoost() : 0.0D;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMaxSpeed() {
        return this.maxSpeed;
    }

    public void setTurnSensitivity(int turnSensitivity) {
        this.turnSensitivity = turnSensitivity;
    }

    public float getMaxTurnAngle() {
        return 45.0F;
    }

    public void setTargetTurnAngle(float angle) {
        // For example, 60 becomes 45 and -90 becomes -45.
        this.targetTurnAngle = Math.max(-this.getMaxTurnAngle(), Math.min(this.getMaxTurnAngle(), angle));
    }

    public float getTargetTurnAngle() {
        return this.targetTurnAngle;
    }

    public float getModifiedRotationYaw() {
        return this.field_70177_z;
    }

    /** From the ground covered during the last tick, so it also works on clients. */
    public float getKilometersPerHour() {
        // Blocks in the last tick × 20 ticks per second × 3.6, taking a block as a metre. For
        // example, 0.5 blocks per tick gives 36 km/h.
        return (float) (this.movedDistance * 20.0D * 3.6D);
    }

    public void setFuelCapacity(float fuelCapacity) {
        this.fuelCapacity = fuelCapacity;
    }

    public float getFuelCapacity() {
        return this.fuelCapacity;
    }

    public float getCurrentFuel() {
        return this.field_70180_af.func_111145_d(FUEL);
    }

    protected void setCurrentFuel(float fuel) {
        // Clamped to the range from 0 to fuelCapacity. Loading from NBT goes through here, so the
        // capacity must be set before fuel is read, or the loaded fuel is cut down to whatever
        // capacity is set then.
        this.field_70180_af.func_75692_b(FUEL, Float.valueOf(Math.max(0.0F, Math.min(fuel, this.fuelCapacity))));
    }

    /** Fuel burnt per tick while the engine runs. */
    public void setDefaultFuelConsumption(float consumption) {
        this.defaultFuelConsumption = consumption;
    }

    /** The tank has room and the driver carries a jerrycan with fuel whose cooldown is over. */
    public boolean canBeFueled() {
        // Both checks read live state, so a true result can differ from what fuelVehicle finds on
        // a later tick.
        return this.getCurrentFuel() < this.fuelCapacity && this.findJerrycan() != null;
    }

    /** Server: empties one ready jerrycan of the driver into the tank, as far as it has room. */
    public void fuelVehicle() {
        ItemStack can = this.findJerrycan();
        if (can == null) {
            return;
        }
        // Whole litres are rounded up. For example, capacity 10000 with 7500 in the tank leaves
        // room 2500, which gives 3 litres. A can of 5 gives 3, the tank is clamped to 10000, 500
        // units of those 3000 are lost to the clamp, and the can keeps 2.
        float room = this.fuelCapacity - this.getCurrentFuel();
        int litres = Math.min(can.field_77990_d.func_74762_e("fuel"), (int) Math.ceil(room / UNITS_PER_LITRE));
        this.setCurrentFuel(this.getCurrentFuel() + litres * UNITS_PER_LITRE);
        can.field_77990_d.func_74768_a("fuel", can.field_77990_d.func_74762_e("fuel") - litres);
        // The cooldown starts whatever amount was poured.
        can.field_77990_d.func_74772_a("cooldownTime", System.currentTimeMillis() + JERRYCAN_COOLDOWN);
    }

    private ItemStack findJerrycan() {
        // Only a player driver is searched. Slots are scanned in order and the first ready can
        // wins.
        if (!(this.getControllingPassenger() instanceof EntityPlayer)) {
            return null;
        }
        EntityPlayer player = (EntityPlayer) this.getControllingPassenger();
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            // The stack needs a tag. A missing cooldownTime reads as 0, so such a can counts as
            // ready.
            if (stack != null && stack.func_77973_b() instanceof ItemJerrycan && stack.func_77942_o()
                    && stack.field_77990_d.func_74762_e("fuel") > 0
                    && stack.field_77990_d.func_74763_f("cooldownTime") <= System.currentTimeMillis()) {
                return stack;
            }
        }
        return null;
    }

    public boolean isCapabilityActive1() {
        return this.field_70180_af.func_75679_c(CAPABILITY_1) != 0;
    }

    public void setCapability1(boolean active) {
        this.field_70180_af.func_75692_b(CAPABILITY_1, Integer.valueOf(active ? 1 : 0));
    }

    public boolean isCapabilityActive2() {
        return this.field_70180_af.func_75679_c(CAPABILITY_2) != 0;
    }

    public void setCapability2(boolean active) {
        this.field_70180_af.func_75692_b(CAPABILITY_2, Integer.valueOf(active ? 1 : 0));
    }

    /**
     * The base keeps both capabilities unavailable, and subclasses override these.
     */
    public boolean capability1CanBeActive() {
        return false;
    }

    public boolean capability2CanBeActive() {
        return false;
    }

    public boolean isHorning() {
        return this.field_70180_af.func_75679_c(HORN) != 0;
    }

    public void setHorning(boolean horning) {
        this.field_70180_af.func_75692_b(HORN, Integer.valueOf(horning ? 1 : 0));
    }

    /** On clients the trailer is found by the id the server publishes. */
    public EntityTrailer getTrailer() {
        // The server holds the reference. A client looks up the published id, which gives null
        // until that entity exists in its world.
        if (!this.field_70170_p.field_72995_K) {
            return this.trailer;
        }
        int id = this.field_70180_af.func_75679_c(TRAILER_ID);
        Entity entity = id == -1 ? null : this.field_70170_p.func_73045_a(id);
        return entity instanceof EntityTrailer ? (EntityTrailer) entity : null;
    }

    /**
     * The trailer must not be null, since it is linked back at once. The id is published so
     * clients can find it.
     */
    public void setTrailer(EntityTrailer trailer) {
        this.trailer = trailer;
        trailer.setPullingEntity(this);
        this.field_70180_af.func_75692_b(TRAILER_ID, Integer.valueOf(trailer.field_70157_k));
    }

    public boolean hasTrailer() {
        return this.getTrailer() != null;
    }

    /**
     * -1 is published even when no trailer was linked, which also clears a stale id.
     */
    public void unbindTrailer() {
        if (this.trailer != null) {
            this.trailer.setPullingEntity(null);
            this.trailer = null;
        }
        this.field_70180_af.func_75692_b(TRAILER_ID, Integer.valueOf(-1));
    }

    public boolean isJacked() {
        return this.field_70180_af.func_75679_c(JACKED) != 0;
    }

    public void setJacked(boolean jacked) {
        this.field_70180_af.func_75692_b(JACKED, Integer.valueOf(jacked ? 1 : 0));
    }

    /** The top of the jack the vehicle is held on. */
    public void setJackedPosition(double x, double y, double z) {
        this.jackedX = x;
        this.jackedY = y;
        this.jackedZ = z;
    }

    public String getOwner() {
        return this.field_70180_af.func_75681_e(OWNER);
    }

    public void setOwner(String owner) {
        this.field_70180_af.func_75692_b(OWNER, owner != null ? owner : "");
    }

    public boolean isOwner(EntityPlayer player) {
        // An empty owner never matches, so unowned vehicles have no owner.
        return !this.getOwner().isEmpty() && this.getOwner().equals(player.field_71092_bJ);
    }

    public boolean isWhitelistedPlayer(EntityPlayer player) {
        for (String name : this.whitelistedPlayers) {
            if (name.equalsIgnoreCase(player.field_71092_bJ)) {
                return true;
            }
        }
        return false;
    }

    /** Members of the owner's enterprise or faction, when the owner allows them, as NationsGUI tells. */
    public boolean isGrantedPlayer(EntityPlayer player) {
        // An unowned vehicle grants nobody through NationsGUI. userCanRide already lets anyone
        // ride it.
        if (this.getOwner().isEmpty()) {
            return false;
        }
        return this.enterpriseMembersAllowed && askNationsGUI("arePlayersInSameEnterprise", player.field_71092_bJ, this.getOwner())
                || this.factionMembersAllowed && askNationsGUI("arePlayersInSameFaction", player.field_71092_bJ, this.getOwner());
    }

    /** The NationsGUI plugin is queried by reflection; false when it is absent or the call fails. */
    private static boolean askNationsGUI(String method, String player, String owner) {
        // The plugin is looked up on every call. The method must be declared on the plugin's own
        // class, take two Strings and return a Boolean. Any exception, including a null result,
        // counts as false.
        Plugin plugin = Bukkit.getPluginManager().getPlugin("NationsGUI");
        if (plugin == null) {
            return false;
        }
        try {
            Method m = plugin.getClass().getDeclaredMethod(method, String.class, String.class);
            return ((Boolean) m.invoke(plugin, player, owner)).booleanValue();
        } catch (Exception e) {
            return false;
        }
    }

    public long getCreationDate() {
        return this.creationDate;
    }

    /** Metres driven. */
    public long getDistance() {
        // Cut down to whole blocks. Saving stores this value, so a fraction of a block is dropped
        // at each save.
        return (long) this.distance;
    }

    public boolean isEnterpriseMembersAllowed() {
        return this.enterpriseMembersAllowed;
    }

    public void setEnterpriseMembersAllowed(boolean allowed) {
        this.enterpriseMembersAllowed = allowed;
    }

    public void setFactionMembersAllowed(boolean allowed) {
        this.factionMembersAllowed = allowed;
    }

    public void setWhitelistedPlayers(List<String> players) {
        // A copy is stored, so later changes to the caller's list do not reach the vehicle, and
        // null gives an empty list.
        this.whitelistedPlayers = players != null ? new ArrayList<String>(players) : new ArrayList<String>();
    }

    /** Only the owner, whitelisted and granted players drive an owned vehicle. */
    @Override
    public boolean userCanRide(Entity passenger) {
        // The cast below requires that any passenger reaching it is an EntityPlayer.
        if (!super.userCanRide(passenger)) {
            return false;
        }
        EntityPlayer player = (EntityPlayer) passenger;
        return this.getOwner().isEmpty() || this.isOwner(player) || this.isWhitelistedPlayer(player) || this.isGrantedPlayer(player);
    }

    /**
     * Server: nothing unless NationsGUI allows the player here. Sneaking opens the config screen
     * for the owner, whitelisted, granted players and ops; otherwise the player takes a seat,
     * unless the vehicle is on a jack.
     */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        // A client leaves the decision to the superclass, and the server decides alone.
        if (this.field_70170_p.field_72995_K) {
            return super.func_130002_c(player);
        }
        // Returns true so the interaction counts as handled even when the player is refused.
        if (!NGVehicles.canInteract((EntityPlayerMP) player, this)) {
            return true;
        }
        if (player.func_70093_af()) {
            // The config screen opens for allowed players or those who pass the level-2 check.
            // Others who sneak get nothing, and the click is still consumed.
            if (this.isOwner(player) || this.isWhitelistedPlayer(player) || this.isGrantedPlayer(player) || player.func_70003_b(2, "")) {
                NGVehicles.getInstance().getNetwork().sendTo(new MessageVehicleGui(this.getUid(), this.getOwner(), this.creationDate,
                        this.enterpriseMembersAllowed, this.factionMembersAllowed, this.getDistance(), this.whitelistedPlayers), (EntityPlayerMP) player);
            }
            return true;
        }
        // No one can take a seat on a jacked vehicle.
        if (this.isJacked()) {
            return true;
        }
        return super.func_130002_c(player);
    }

    /** The vehicle's own container (not the upgrades), opened by its owner. */
    public boolean hasInventory() {
        return false;
    }

    public Container createContainer(EntityPlayer player) {
        return null;
    }

    public InventoryBasic getVehicleInventory() {
        return this.vehicleInventory;
    }

    public boolean canChangeEngine() {
        return false;
    }

    public boolean canChangeWheels() {
        return false;
    }

    public boolean canChangeSkin() {
        return false;
    }

    public boolean canChangeAnythingElseHaha1() {
        return false;
    }

    public boolean canChangeAnythingElseHaha2() {
        return false;
    }

    public boolean canChangeAnythingElseHaha3() {
        return false;
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        // Clamped by the fuelCapacity already set.
        this.setCurrentFuel(compound.func_74760_g("currentFuel"));
        this.setOwner(compound.func_74779_i("owner"));
        if (compound.func_74764_b("creationDate")) {
            this.creationDate = compound.func_74763_f("creationDate");
        }
        // A missing key reads as 0, so an older save starts its distance count again.
        this.distance = compound.func_74763_f("distance");
        this.enterpriseMembersAllowed = compound.func_74762_e("enterpriseMembersAllowed") != 0;
        this.factionMembersAllowed = compound.func_74762_e("factionMembersAllowed") != 0;
        // The list is reset before reading, so loading twice does not duplicate names.
        this.whitelistedPlayers = new ArrayList<String>();
        if (compound.func_74764_b("whitelistedPlayers")) {
            NBTTagList list = compound.func_74761_m("whitelistedPlayers");
            for (int i = 0; i < list.func_74745_c(); i++) {
                this.whitelistedPlayers.add(((NBTTagCompound) list.func_74743_b(i)).func_74779_i("name"));
            }
        }
        // Without the key, the upgrade slots keep what they already hold.
        if (compound.func_74764_b("vehicleInventory")) {
            InventoryUtil.readInventoryFromNBT(compound, "vehicleInventory", this.vehicleInventory);
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74776_a("currentFuel", this.getCurrentFuel());
        compound.func_74778_a("owner", this.getOwner());
        compound.func_74772_a("creationDate", this.creationDate);
        compound.func_74772_a("distance", this.getDistance());
        compound.func_74768_a("enterpriseMembersAllowed", this.enterpriseMembersAllowed ? 1 : 0);
        compound.func_74768_a("factionMembersAllowed", this.factionMembersAllowed ? 1 : 0);
        NBTTagList list = new NBTTagList();
        for (String name : this.whitelistedPlayers) {
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("name", name);
            list.func_74742_a(tag);
        }
        compound.func_74782_a("whitelistedPlayers", list);
        // Always written, so a later load finds the key and reads the slots back.
        InventoryUtil.writeInventoryToNBT(compound, "vehicleInventory", this.vehicleInventory);
    }

    /** Where the rider's input asks the vehicle to go. */
    public static enum AccelerationDirection {
        NONE,
        FORWARD,
        REVERSE
    }
}
