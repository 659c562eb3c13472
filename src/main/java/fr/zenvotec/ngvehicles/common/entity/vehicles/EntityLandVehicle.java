package fr.zenvotec.ngvehicles.common.entity.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;

import net.minecraft.world.World;

/**
 * A vehicle on wheels: rolls along its yaw at the current speed, falls when off the ground, and
 * steers its front wheels by the turn angle.
 */
public abstract class EntityLandVehicle extends EntityPoweredVehicle {
    /** Gravity per tick (the ground stops it), and the fastest fall. */
    public static final double GRAVITY = 0.08D, MAX_FALL = 1.0D;

    /** Body offset from the heading while drifting, a visual only. */
    public float additionalYaw, prevAdditionalYaw;
    /** Steering angle of the front wheels. */
    public float renderWheelAngle, prevRenderWheelAngle;

    public EntityLandVehicle(World world) {
        super(world);
        this.field_70138_W = 1.0F;
    }

    @Override
    protected void onUpdateVehicle() {
        this.prevAdditionalYaw = this.additionalYaw;
        this.prevRenderWheelAngle = this.renderWheelAngle;
        super.onUpdateVehicle();
        this.renderWheelAngle = this.turnAngle;
        // Drift has no packet, so only the steering client shows it.
        float drift = this.field_70170_p.field_72995_K && this.canPassengerSteer() && NGVehicles.proxy.isDrifting() ? this.turnAngle * 0.5F : 0.0F;
        this.additionalYaw += (drift - this.additionalYaw) * 0.2F;
    }

    @Override
    public void updateVehicle() {
        if (!this.field_70170_p.field_72995_K && !this.isJacked()) {
            this.moveAlongYaw();
            this.field_70181_x = Math.max(-MAX_FALL, this.field_70181_x - GRAVITY);
        }
        super.updateVehicle();
    }

    public boolean isMoving() {
        return Math.abs(this.currentSpeed) > 0.01F || this.movedDistance > 0.001D;
    }

    /** The heading the body shows: the yaw less the drift offset. */
    @Override
    public float getModifiedRotationYaw() {
        return this.field_70177_z - this.additionalYaw;
    }
}
