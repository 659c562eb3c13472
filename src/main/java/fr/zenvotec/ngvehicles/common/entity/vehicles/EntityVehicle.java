package fr.zenvotec.ngvehicles.common.entity.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Base of every vehicle and trailer: health and hits, wheel spin, the per-class properties and
 * the update hook run on both sides once a tick.
 */
public abstract class EntityVehicle extends EntitySeatable {
    /** Watcher slots of this class. Slots 10 and 11 belong to the trailers. */
    public static final int HEALTH = 4, TIME_SINCE_HIT = 5;
    public static final float MAX_HEALTH = 100.0F;
    /** Ticks the renderer wobbles the vehicle after a hit. */
    public static final int HIT_TIME = 10;
    /** Wheels drawn for classes that name none. */
    public static final ResourceLocation DEFAULT_WHEEL_MODEL = new ResourceLocation(NGVehicles.MODID, "models/vehicles/tractor/roue_tracteur_test.obj");
    public static final ResourceLocation DEFAULT_WHEEL_TEXTURE = new ResourceLocation(NGVehicles.MODID, "models/vehicles/tractor/tractor_wheel.png");
    public static final ResourceLocation TOW_BAR_MODEL = new ResourceLocation(NGVehicles.MODID, "models/vehicles/towbar/towbar.obj");
    public static final ResourceLocation TOW_BAR_TEXTURE = new ResourceLocation(NGVehicles.MODID, "models/vehicles/towbar/towbar.png");

    public ResourceLocation towBarModel = TOW_BAR_MODEL;
    public ResourceLocation towBarTexture = TOW_BAR_TEXTURE;
    public ResourceLocation wheelModel;
    public ResourceLocation wheelTexture;
    /** Wheel spin in degrees, grown by the ground covered. */
    public float wheelRotation, prevWheelRotation;
    /** Horizontal blocks covered during the last tick, however the position was changed. */
    protected double movedDistance;

    public EntityVehicle(World world) {
        super(world);
        this.wheelModel = this.getWheelModel() != null ? this.getWheelModel() : DEFAULT_WHEEL_MODEL;
        this.wheelTexture = this.getWheelTexture() != null ? this.getWheelTexture() : DEFAULT_WHEEL_TEXTURE;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(HEALTH, Float.valueOf(MAX_HEALTH));
        this.field_70180_af.func_75682_a(TIME_SINCE_HIT, Integer.valueOf(0));
    }

    /** The first live vehicle whose uid matches, case ignored, or null. */
    public static EntityVehicle getVehicleFromUUID(World world, String uid) {
        if (world == null || uid == null) {
            return null;
        }
        for (Object o : world.field_72996_f) {
            if (o instanceof EntityVehicle && !((Entity) o).field_70128_L && uid.equalsIgnoreCase(((EntityVehicle) o).getUid())) {
                return (EntityVehicle) o;
            }
        }
        return null;
    }

    public VehicleProperties getProperties() {
        return VehicleProperties.getProperties(this.getClass());
    }

    public boolean canTowTrailer() {
        return false;
    }

    public abstract ResourceLocation getBodyModel();

    public abstract ResourceLocation getBodyTexture();

    public abstract ResourceLocation getWheelModel();

    public abstract ResourceLocation getWheelTexture();

    /** Client only: the lines the HUD shows for this vehicle. */
    public abstract void addInformationOnClient(List<VehicleCategory> infos);

    @Override
    public void func_70071_h_() {
        this.prevRotationRoll = this.rotationRoll;
        this.prevWheelRotation = this.wheelRotation;
        super.func_70071_h_();
        this.onUpdateVehicle();
        double dx = this.field_70165_t - this.field_70169_q;
        double dz = this.field_70161_v - this.field_70166_s;
        this.movedDistance = Math.sqrt(dx * dx + dz * dz);
        this.wheelRotation += (float) (this.movedDistance * 100.0D);
    }

    /** Runs once a tick on both sides, after the entity update. */
    protected void onUpdateVehicle() {
        if (!this.field_70170_p.field_72995_K) {
            if (this.getTimeSinceHit() > 0) {
                this.field_70180_af.func_75692_b(TIME_SINCE_HIT, Integer.valueOf(this.getTimeSinceHit() - 1));
            }
            this.field_70180_af.func_75692_b(ROLL, Short.valueOf((short) this.rotationRoll));
        }
    }

    /** The server position is never lerped; a client lerps only while it has steps left. */
    @Override
    protected void tickLerp() {
        if (this.field_70170_p.field_72995_K && this.lerpSteps > 0) {
            super.tickLerp();
        }
    }

    /** Vehicles are picked by the player's clicks and hits, as long as they live. */
    @Override
    public boolean func_70067_L() {
        return !this.field_70128_L;
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_70170_p.field_72995_K || this.field_70128_L) {
            return false;
        }
        // A player whom NationsGUI keeps away from the vehicle does it no damage.
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityPlayerMP && !NGVehicles.canInteract((EntityPlayerMP) attacker, this)) {
            return false;
        }
        this.setHealth(this.getHealth() - amount);
        this.field_70180_af.func_75692_b(TIME_SINCE_HIT, Integer.valueOf(HIT_TIME));
        if (this.getHealth() <= 0.0F) {
            this.onVehicleDestroyed(source, attacker instanceof EntityLivingBase ? (EntityLivingBase) attacker : null);
            this.func_70076_C();
        }
        return true;
    }

    /** Called on the server when the health runs out, before the vehicle dies. */
    protected void onVehicleDestroyed(DamageSource source, EntityLivingBase entity) {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70078_a(null);
        }
    }

    public float getHealth() {
        return this.field_70180_af.func_111145_d(HEALTH);
    }

    public void setHealth(float health) {
        this.field_70180_af.func_75692_b(HEALTH, Float.valueOf(Math.max(0.0F, Math.min(health, this.getMaxHealth()))));
    }

    public float getMaxHealth() {
        return MAX_HEALTH;
    }

    /** Health in percent, 0 to 100. */
    public int getDurability() {
        return Math.round(this.getHealth() / this.getMaxHealth() * 100.0F);
    }

    public int getTimeSinceHit() {
        return this.field_70180_af.func_75679_c(TIME_SINCE_HIT);
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        if (compound.func_74764_b("health")) {
            this.setHealth(compound.func_74760_g("health"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74776_a("health", this.getHealth());
    }

    /** A titled group of info lines for the HUD. */
    public static class VehicleCategory {
        private final String name;
        private final List<VehicleInfo> infos = new ArrayList<VehicleInfo>();

        public VehicleCategory(String name, VehicleInfo... infos) {
            this.name = name;
            this.infos.addAll(Arrays.asList(infos));
        }

        public void addInfo(VehicleInfo info) {
            this.infos.add(info);
        }

        public String getName() {
            return this.name;
        }

        public List<VehicleInfo> getInfos() {
            return this.infos;
        }
    }

    /** One HUD line, with an optional icon. */
    public static class VehicleInfo {
        private final ResourceLocation icon;
        private final String text;

        public VehicleInfo(ResourceLocation icon, String text) {
            this.icon = icon;
            this.text = text;
        }

        public VehicleInfo(String text) {
            this(null, text);
        }

        public ResourceLocation getIcon() {
            return this.icon;
        }

        public String getText() {
            return this.text;
        }
    }
}
