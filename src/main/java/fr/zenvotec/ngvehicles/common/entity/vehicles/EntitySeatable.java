/*
 * Base class for a rideable entity that seats players on itself and on extra EntitySeat entities,
 * moves smoothly toward positions received through func_70056_a, and keeps a string UID and a roll
 * value in field_70180_af. Right-clicking through func_130002_c fills the main slot first, then
 * creates and fills extra seats in index order. Each tick, func_70071_h_ runs tickLerp, which
 * moves position and rotation a fraction of the way toward the lerp targets. The UID is written to
 * and read from NBT under the key "uid".
 */
package fr.zenvotec.ngvehicles.common.entity.vehicles;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntitySeatable extends Entity {


    /**
     * Keys into field_70180_af. func_70088_a registers both, getUid and setUid use UID, and
     * getServerRoll reads ROLL.
     */
    public static final int UID = 2, ROLL = 3;
    /**
     * Extra steps added to the interpolation count in func_70056_a; for example, an interpolation
     * of 3 gives lerpSteps 11.
     */
    public int lerpStepAdded = 8;
    /**
     * Remaining interpolation steps. tickLerp lowers it every tick, so it goes negative once the
     * target is reached, and nothing is moved while it is 0 or less.
     */
    public int lerpSteps;
    public double lerpX;
    public double lerpY;
    public double lerpZ;
    public double lerpYaw;
    public double lerpPitch;
    /**
     * Hold the last values passed to func_70016_h so that func_70056_a can put them back into
     * field_70159_w, field_70181_x and field_70179_y.
     */
    @SideOnly(Side.CLIENT)
    protected double velocityX;
    @SideOnly(Side.CLIENT)
    protected double velocityY;
    @SideOnly(Side.CLIENT)
    protected double velocityZ;
    public float rotationRoll, prevRotationRoll;
    /**
     * Sized once in the constructor; an entry stays null until a player needs that seat.
     */
    private EntitySeat[] additionalSeats;

    public EntitySeatable(World world) {
        super(world);
        // getSeatCapacity runs from this constructor, before any subclass fields are set, so an
        // override must not depend on them.
        this.additionalSeats = new EntitySeat[this.getSeatCapacity()];
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(UID, this.func_110124_au().toString());
        // Roll is stored as a Short starting at 0; getServerRoll reads it back as a float.
        this.field_70180_af.func_75682_a(ROLL, new Short((short) 0));
    }

    /**
     * Number of additional seat for the car.
     * In general, every car will have a first seat, being the driver. But since some car will have multiples seats, in this function you must specify the number
     * of passagers capacity for the car, so with the car always having 1 seat + the number of seat defined by this function.
     */
    public int getSeatCapacity(){
        return 0;
    }

    public EntitySeat[] getAdditionalSeats() {
        return additionalSeats;
    }

    @Override
    public boolean func_130002_c(EntityPlayer player) {
        if (!this.field_70170_p.field_72995_K && this.canFitPassenger(player)) {
            // Turns the player to the vehicle's yaw while keeping the player's position and pitch.
            player.func_70080_a(
                    player.field_70165_t,
                    player.field_70163_u,
                    player.field_70161_v,
                    this.field_70177_z,
                    player.field_70125_A
            );

            // The main slot is used before any additional seat, and the player rides the vehicle
            // itself.
            if (this.field_70153_n == null) {
                player.func_70078_a(this);
                return true;
            }

            for (int i = 0; i < this.getSeatCapacity(); i++) {
                EntitySeat entitySeat = this.additionalSeats[i];

                if (entitySeat == null) {
                    // A missing seat is created at coordinates 0, 0, 0, spawned with func_72838_d
                    // and stored, so later calls reuse it.
                    entitySeat = new EntitySeat(this, i, this.field_70170_p, 0, 0, 0);
                    this.field_70170_p.func_72838_d(entitySeat);
                    this.additionalSeats[i] = entitySeat;
                }

                if (entitySeat.field_70153_n == null) {
                    player.func_70078_a(entitySeat);
                    return true;
                }
            }
        }
        // Returns true even when no seat was free or field_72995_K was set.
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.tickLerp();
    }

    protected void tickLerp() {
        // A double, so the divisions below are not integer divisions. With x at 0, lerpX at 8 and
        // 4 steps, x goes to 2, then 4, 6 and 8 over four ticks.
        double steps = this.lerpSteps;
        double yaw = MathHelper.func_76138_g(this.lerpYaw - this.getRotYaw());
        double roll = MathHelper.func_76138_g(this.getServerRoll() - this.getRotRoll());
        // Rotation is moved only when canPassengerSteer is false, so a steering passenger's own
        // rotation is not overwritten; position is moved in either case.
        if (this.lerpSteps > 0 && !this.canPassengerSteer()) {
            this.setRotYaw((float) (this.getRotYaw() + yaw / steps));
            this.setRotPitch((float) (this.getRotPitch() + (this.lerpPitch - this.getRotPitch()) / steps));
            this.setRotRoll((float) (this.getRotRoll() + roll / steps));
        }
        if (this.lerpSteps > 0) {
            this.func_70107_b(this.field_70165_t + (this.lerpX - this.field_70165_t) / steps, this.field_70163_u + (this.lerpY - this.field_70163_u) / steps, this.field_70161_v + (this.lerpZ - this.field_70161_v) / steps);
        }
        // Passes yaw and pitch back through the override of func_70101_b below, which reduces them
        // modulo 360.
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        this.lerpSteps--;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int interpolation) {
        // Restarts the interpolation every time a new target arrives.
        this.lerpSteps = interpolation + this.lerpStepAdded;
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        this.field_70159_w = this.velocityX;
        this.field_70181_x = this.velocityY;
        this.field_70179_y = this.velocityZ;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.velocityX = x;
        this.field_70181_x = y;
        this.velocityY = y;
        this.field_70179_y = z;
        this.velocityZ = z;
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        // Without a "uid" key, the value registered in func_70088_a stays in place.
        if (compound.func_74764_b("uid")) {
            this.setUid(compound.func_74779_i("uid"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        compound.func_74778_a("uid", this.getUid());
    }

    public String getUid() {
        return this.field_70180_af.func_75681_e(UID);
    }

    public void setUid(String uid) {
         this.field_70180_af.func_75692_b(UID, uid);
    }

    /** Return true if the given passenger can ride the vehicle. */
    public boolean userCanRide(Entity passenger)
    {
        return passenger instanceof EntityPlayer;
    }

    /** Check if it is possible to add a new passegner in the car. */
    protected boolean canFitPassenger(Entity passenger) {
        // userCanRide is checked only for the main slot. An additional seat counts as free whether
        // it is still null or unoccupied.
        int freeSpaces = 0;

        if (this.field_70153_n == null) {
            if (!this.userCanRide(passenger)) {
                return false;
            }
            freeSpaces++;
        }

        for (int i = 0; i < this.getSeatCapacity(); i++) {
            EntitySeat additionalSeat = this.additionalSeats[i];
            if (additionalSeat == null || additionalSeat.field_70153_n == null) {
                freeSpaces++;
            }
        }

        return freeSpaces > 0;
    }

    public Entity getControllingPassenger() {
        return this.field_70153_n;
    }

    /** Check if the car has a Passenger. */
    public boolean hasPassenger() {
        return this.getControllingPassenger() != null;
    }


    public boolean canPassengerSteer() {
        // With a player passenger, the result is true only when field_72995_K is set and the
        // passenger is an EntityPlayerSP. With any other passenger, or none, the result is true
        // exactly when field_72995_K is false.
        Entity entity = this.field_70153_n;
        if (entity instanceof EntityPlayer) {
            return this.field_70170_p.field_72995_K
                    && entity instanceof EntityPlayerSP;
        } else {
            return !this.field_70170_p.field_72995_K;
        }
    }

    public Entity getRidingEntity() {
        return this.field_70154_o;
    }

    /** Get the yaw rotation of the vehicle. */
    public float getRotYaw() {
        return this.field_70177_z;
    }

    /** Get the pitch of the vehicle. */
    public float getRotPitch() {
        return this.field_70125_A;
    }

    public float getRotRoll() {
        return this.rotationRoll;
    }

    public float getServerRoll() {
        return this.field_70180_af.func_75693_b(ROLL);
    }

    public void setRotYaw(float f) {
        this.field_70177_z = f;
    }

    public void setRotPitch(float f) {
        this.field_70125_A = f;
    }

    public void setRotRoll(float f) {
        this.rotationRoll = f;
    }

    /** Get the interpolated yaw rotation of the vehicle. */
    public float calcRotYaw(float partialTicks) {
        // Linear blend from the previous value toward the current one; with previous 10, current
        // 20 and partialTicks 0.5, it gives 15.
        return this.field_70126_B
                + (this.getRotYaw() - this.field_70126_B) * partialTicks;
    }

    /** Get the interpolated pitch rotation of the vehicle. */
    public float calcRotPitch(float partialTicks) {
        return this.field_70127_C
                + (this.getRotPitch() - this.field_70127_C) * partialTicks;
    }

    /** Get the interpolated roll rotation of the vehicle. */
    public float calcRotRoll(float partialTicks) {
        return this.prevRotationRoll
                + (this.getRotRoll() - this.prevRotationRoll) * partialTicks;
    }

    @Override
    protected void func_70101_b(float y, float p) {
        // Java's % keeps the sign, so -370 becomes -10 rather than 350.
        this.setRotYaw(y % 360.0F);
        this.setRotPitch(p % 360.0F);
    }

    /** Return the given offset as a 3D vector rotated by the vehicle's yaw. */
    public Vec3 getVecFromOffset(float offsetX, float offsetY, float offsetZ) {
        Vec3 vec = Vec3.func_72443_a(offsetX, offsetY, offsetZ);
        // The offset is turned by the negated yaw, converted to radians, through func_72442_b.
        vec.func_72442_b((float) Math.toRadians(-this.field_70177_z));

        return vec;
    }
}
