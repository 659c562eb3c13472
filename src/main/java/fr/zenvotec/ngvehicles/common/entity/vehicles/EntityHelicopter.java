package fr.zenvotec.ngvehicles.common.entity.vehicles;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * A helicopter: climbs and descends as the pilot asks (MessageAltitude), hovers while piloted with
 * fuel, flies along its yaw, and falls without pilot or fuel.
 */
public abstract class EntityHelicopter extends EntityPoweredVehicle {
    /** Vertical speed of a climb or a descent, in blocks per tick. */
    public static final double CLIMB_SPEED = 0.25D;

    public float bodyRotationX, prevBodyRotationX, bodyRotationZ, prevBodyRotationZ;
    public float bladeRotation, prevBladeRotation;
    private AltitudeChange altitudeChange = AltitudeChange.NONE;

    public EntityHelicopter(World world) {
        super(world);
    }

    /** One extra seat; the renderer reads seat 0. */
    @Override
    public int getSeatCapacity() {
        return 1;
    }

    public void setAltitudeChange(AltitudeChange altitudeChange) {
        this.altitudeChange = altitudeChange != null ? altitudeChange : AltitudeChange.NONE;
    }

    /** Flying burns fuel: in the air, or asked to climb or to move. */
    @Override
    protected boolean isEngineRunning() {
        Entity pilot = this.getControllingPassenger();
        return pilot instanceof EntityLivingBase && this.getCurrentFuel() > 0.0F
                && (!this.field_70122_E || this.altitudeChange == AltitudeChange.UP || ((EntityLivingBase) pilot).field_70701_bs != 0.0F);
    }

    @Override
    public void updateVehicle() {
        this.prevBodyRotationX = this.bodyRotationX;
        this.prevBodyRotationZ = this.bodyRotationZ;
        this.prevBladeRotation = this.bladeRotation;
        boolean powered = this.hasPassenger() && this.getCurrentFuel() > 0.0F;
        if (!this.field_70170_p.field_72995_K && !this.isJacked()) {
            if (!this.hasPassenger()) {
                this.altitudeChange = AltitudeChange.NONE;
            }
            this.moveAlongYaw();
            if (powered) {
                // Hovers in the air; on the ground a little gravity keeps it landed.
                this.field_70181_x = this.altitudeChange == AltitudeChange.UP ? CLIMB_SPEED : this.altitudeChange == AltitudeChange.DOWN ? -CLIMB_SPEED
                        : this.field_70122_E ? -EntityLandVehicle.GRAVITY : 0.0D;
            } else {
                this.field_70181_x = Math.max(-EntityLandVehicle.MAX_FALL, this.field_70181_x - EntityLandVehicle.GRAVITY);
            }
        }
        // Nose down with speed, bank with the turn; the blades spin while the engine can run.
        float speedRatio = this.getMaxSpeed() > 0.0F ? this.currentSpeed / this.getMaxSpeed() : 0.0F;
        this.bodyRotationX += (speedRatio * 15.0F - this.bodyRotationX) * 0.1F;
        this.bodyRotationZ += (this.turnAngle / this.getMaxTurnAngle() * 20.0F - this.bodyRotationZ) * 0.1F;
        if (powered) {
            this.bladeRotation += 40.0F;
        }
        super.updateVehicle();
    }

    /** Sent by ordinal in MessageAltitude: the order must stay. */
    public static enum AltitudeChange {
        NONE,
        UP,
        DOWN
    }
}
