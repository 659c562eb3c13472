package fr.zenvotec.ngvehicles.common.entity.vehicles;

import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A boat: floats on water and moves along its yaw only while in water.
 */
public abstract class EntityBoat extends EntityPoweredVehicle {
    /** Still and flowing water block ids. */
    public static final int WATER = 8, FLOWING_WATER = 9;

    public EntityBoat(World world) {
        super(world);
    }

    public boolean isInWater() {
        int id = this.field_70170_p.func_72798_a(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v));
        return id == WATER || id == FLOWING_WATER;
    }

    @Override
    public void updateVehicle() {
        if (!this.field_70170_p.field_72995_K && !this.isJacked()) {
            boolean inWater = this.isInWater();
            float yaw = this.field_70177_z * 0.017453292F;
            double velocity = inWater ? this.currentSpeed * SPEED_SCALE : 0.0D;
            this.field_70159_w = -MathHelper.func_76126_a(yaw) * velocity;
            this.field_70179_y = MathHelper.func_76134_b(yaw) * velocity;
            this.field_70181_x = inWater ? 0.04D : Math.max(-EntityLandVehicle.MAX_FALL, this.field_70181_x - EntityLandVehicle.GRAVITY);
        }
        super.updateVehicle();
    }
}
