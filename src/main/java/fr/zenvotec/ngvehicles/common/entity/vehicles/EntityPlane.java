package fr.zenvotec.ngvehicles.common.entity.vehicles;

import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A plane: the flaps set the pitch, the wings lift with speed, and the turn angle banks it.
 */
public abstract class EntityPlane extends EntityPoweredVehicle {
    /** Pitch reached with the flaps up or down, in degrees. */
    public static final float FLAP_PITCH = 15.0F;

    public float bodyRotationX, prevBodyRotationX, bodyRotationZ, prevBodyRotationZ;
    private FlapDirection flapDirection = FlapDirection.NONE;

    public EntityPlane(World world) {
        super(world);
    }

    public void setFlapDirection(FlapDirection flapDirection) {
        this.flapDirection = flapDirection != null ? flapDirection : FlapDirection.NONE;
    }

    @Override
    public void updateVehicle() {
        this.prevBodyRotationX = this.bodyRotationX;
        this.prevBodyRotationZ = this.bodyRotationZ;
        float targetPitch = this.flapDirection == FlapDirection.UP ? -FLAP_PITCH : this.flapDirection == FlapDirection.DOWN ? FLAP_PITCH : 0.0F;
        this.bodyRotationX += (targetPitch - this.bodyRotationX) * 0.1F;
        this.bodyRotationZ += (this.turnAngle / this.getMaxTurnAngle() * 30.0F - this.bodyRotationZ) * 0.1F;
        if (!this.field_70170_p.field_72995_K && !this.isJacked()) {
            float yaw = this.field_70177_z * 0.017453292F;
            float pitch = this.bodyRotationX * 0.017453292F;
            double velocity = this.currentSpeed * SPEED_SCALE;
            this.field_70159_w = -MathHelper.func_76126_a(yaw) * velocity;
            this.field_70179_y = MathHelper.func_76134_b(yaw) * velocity;
            // Lift grows with speed: at full speed the wings carry the plane, slower it sinks.
            float lift = this.getMaxSpeed() > 0.0F ? Math.min(1.0F, Math.abs(this.currentSpeed) / this.getMaxSpeed()) : 0.0F;
            this.field_70181_x = -MathHelper.func_76126_a(pitch) * velocity - EntityLandVehicle.GRAVITY * (1.0F - lift);
        }
        super.updateVehicle();
    }

    /** Sent by ordinal in MessageFlaps: the order must stay. */
    public static enum FlapDirection {
        NONE,
        UP,
        DOWN
    }
}
