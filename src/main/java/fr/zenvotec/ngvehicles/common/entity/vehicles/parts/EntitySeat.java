/*
 * A seat entity that follows an EntitySeatable owner at a fixed offset. The full constructor
 * stores the offsets, the owner's uid and the seat index in watched data slots 27 to 31. A client
 * copy, built from the world alone, reads those slots in func_70071_h_ to find its EntityVehicle
 * by uid and write itself into that vehicle's extra-seat array. Each tick, tickLerp places the
 * seat at the owner's position plus the vector returned by the owner's getVecFromOffset. The
 * server snaps the seat to that spot, while the client eases it there over lerpSteps ticks. NBT
 * saves the same watched values but not the owner reference.
 */
package fr.zenvotec.ngvehicles.common.entity.vehicles.parts;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntitySeatable;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntitySeat extends EntitySeatable {
    /**
     * Ids 27 to 31 carry the seat's state in watched data so the client copy receives it; each id
     * can be registered only once per entity.
     */
    public static final int OFFSETX = 27;
    public static final int OFFSETY = 28;
    public static final int OFFSETZ = 29;
    /**
     * Kept only in memory: the full constructor sets it, the client sets it through the uid
     * search, and it is null after loading from NBT.
     */
    private EntitySeatable owner;
    public static final int OWNERUID = 30;
    public static final int SEAT_INDEX = 31;

    public EntitySeat(World world) {
        super(world);
        // Size 0.6 by 0.6 and two extra lerp steps apply to every seat, including client copies
        // that are built from this constructor alone.
        this.func_70105_a(0.6F, 0.6F);
        this.setLerpAdded(2);
    }

    public EntitySeat(EntitySeatable owner, int index, World world, float offsetX, float offsetY, float offsetZ) {
        this(world);
        this.owner = owner;
        this.setOffsets(offsetX, offsetY, offsetZ);
        this.setOwnerUid(owner.getUid());
        this.setSeatIndex(index);
        // Starts exactly on the owner; tickLerp adds the offset later.
        this.func_70107_b(owner.field_70165_t, owner.field_70163_u, owner.field_70161_v);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Each default fixes the kind of value its slot holds: float for the offsets, string for
        // the uid and int for the index, matching the getters below.
        this.field_70180_af.func_75682_a(OFFSETX, 0.0F);
        this.field_70180_af.func_75682_a(OFFSETY, 0.0F);
        this.field_70180_af.func_75682_a(OFFSETZ, 0.0F);
        this.field_70180_af.func_75682_a(OWNERUID, "");
        this.field_70180_af.func_75682_a(SEAT_INDEX, 0);
    }

    public EntitySeatable getOwner() {
        return this.owner;
    }

    public boolean func_70067_L()
    {
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // On the server, a seat whose owner is null or flagged by field_70128_L calls
        // func_70076_C. A seat read from NBT has a null owner, so it takes this path on its first
        // tick.
        if (!this.field_70170_p.field_72995_K) {
            if (this.owner == null || this.owner.field_70128_L) {
                this.func_70076_C();
            }
        } else if (this.owner == null) {
            // On the client, find the owning vehicle by its unique id and attach to it
            for (Object o : this.field_70170_p.field_72996_f) {
                Entity e = (Entity) o;
                // The uid match ignores case and stops at the first hit. The seat index must lie
                // inside getAdditionalSeats(), or the store throws ArrayIndexOutOfBoundsException.
                if ((e instanceof EntityVehicle) && e != this) {
                    EntityVehicle v = (EntityVehicle) e;
                    if (v.getUid().equalsIgnoreCase(this.getOwnerUid())) {
                        this.owner = v;
                        v.getAdditionalSeats()[this.getSeatIndex()] = this;
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void tickLerp() {
        if (this.owner != null) {
            EntitySeatable v = this.owner;
            // The owner is asked for the offset vector every tick; it is never cached.
            Vec3 off = v.getVecFromOffset(this.getOffsetX(), this.getOffsetY(), this.getOffsetZ());
            if (this.field_70170_p.field_72995_K) {
                // On the client, each step covers 1/lerpSteps of the gap between the owner's
                // position and the owner's lerp target. For example, x 10, lerpX 20 and 5 steps
                // give 12. With 0 steps the seat does not move.
                if (this.lerpSteps > 0) {
                    double nextX = v.field_70165_t + (v.lerpX - v.field_70165_t) / this.lerpSteps;
                    double nextY = v.field_70163_u + (v.lerpY - v.field_70163_u) / this.lerpSteps;
                    double nextZ = v.field_70161_v + (v.lerpZ - v.field_70161_v) / this.lerpSteps;
                    // Yaw and pitch ease toward the seat's own targets, which are set in
                    // func_70056_a, and not toward the owner's.
                    double yawDelta = MathHelper.func_76138_g(this.lerpYaw - this.field_70177_z);
                    this.field_70177_z = (float) (this.field_70177_z + yawDelta / this.lerpSteps);
                    this.field_70125_A = (float) (this.field_70125_A + (this.lerpPitch - this.field_70125_A) / this.lerpSteps);

                    // The decrement comes after the divisions above, so the divisor is never zero.
                    --this.lerpSteps;
                    this.func_70107_b(nextX + off.field_72450_a, nextY + off.field_72448_b, nextZ + off.field_72449_c);
                    this.func_70101_b(this.field_70177_z, this.field_70125_A);
                }
            } else {
                // On the server, the seat snaps to the owner's position plus the offset, taking
                // the owner's yaw and a pitch of 0.
                this.func_70080_a(v.field_70165_t + off.field_72450_a, v.field_70163_u + off.field_72448_b, v.field_70161_v + off.field_72449_c, v.field_70177_z, 0.0F);
            }
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
        // The extra steps stretch the client easing. For example, 3 increments plus the 2 set in
        // the constructor give 5 ticks.
        this.lerpSteps = posRotationIncrements + this.lerpStepAdded;
        this.lerpX = x;
        this.lerpY = y;
        this.lerpZ = z;
        this.lerpYaw = yaw;
        this.lerpPitch = pitch;
        // The motion fields are overwritten with the stored velocityX/Y/Z values.
        this.field_70159_w = this.velocityX;
        this.field_70181_x = this.velocityY;
        this.field_70179_y = this.velocityZ;
    }

    public void setLerpAdded(int lerpStepAdd) {
        this.lerpStepAdded = lerpStepAdd;
    }

    @Override
    protected void func_70037_a(NBTTagCompound comp) {
        // Only watched data is restored; owner stays null, so the next server tick takes the
        // no-owner branch.
        this.setOffsets(comp.func_74760_g("offsetX"), comp.func_74760_g("offsetY"), comp.func_74760_g("offsetZ"));
        this.setOwnerUid(comp.func_74779_i("entityUniqueID"));
        this.setSeatIndex(comp.func_74762_e("seatIndex"));
    }

    @Override
    protected void func_70014_b(NBTTagCompound comp) {
        comp.func_74776_a("offsetX", this.getOffsetX());
        comp.func_74776_a("offsetY", this.getOffsetY());
        comp.func_74776_a("offsetZ", this.getOffsetZ());
        // The owner's uid is stored under entityUniqueID, the same key the reader uses.
        comp.func_74778_a("entityUniqueID", this.getOwnerUid());
        comp.func_74768_a("seatIndex", this.getSeatIndex());
    }

    private void setOwnerUid(String uid) {
        this.field_70180_af.func_75692_b(OWNERUID, uid);
    }

    private String getOwnerUid() {
        return this.field_70180_af.func_75681_e(OWNERUID);
    }

    private void setOffsets(float x, float y, float z) {
        this.field_70180_af.func_75692_b(OFFSETX, x);
        this.field_70180_af.func_75692_b(OFFSETY, y);
        this.field_70180_af.func_75692_b(OFFSETZ, z);
    }

    /**
     * Builds a new Vec3 from the watched values on each call.
     */
    public Vec3 getOffsets() {
        return Vec3.func_72443_a(this.getOffsetX(), this.getOffsetY(), this.getOffsetZ());
    }

    public float getOffsetX() {
        return this.field_70180_af.func_111145_d(OFFSETX);
    }

    public float getOffsetY() {
        return this.field_70180_af.func_111145_d(OFFSETY);
    }

    public float getOffsetZ() {
        return this.field_70180_af.func_111145_d(OFFSETZ);
    }

    public int getSeatIndex() {
        return this.field_70180_af.func_75679_c(SEAT_INDEX);
    }

    public void setSeatIndex(int seatIndex) {
        this.field_70180_af.func_75692_b(SEAT_INDEX, seatIndex);
    }

    public boolean func_82150_aj()
    {
        return true;
    }
}
