package fr.zenvotec.ngvehicles.common.entity.vehicles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * A trailer: pulled by a player or a powered vehicle, it follows behind the puller's hitch. It
 * carries no rider.
 */
public abstract class EntityTrailer extends EntityVehicle {
    /** Watcher slot of the puller's entity id, -1 for none. 10 and 11 belong to the subclasses. */
    public static final int PULLING_ENTITY = 12;
    /** A puller farther than this, in blocks, loses the trailer. */
    public static final double MAX_PULL_DISTANCE = 16.0D;
    /** Hitch point behind a player puller, in blocks. */
    public static final float PLAYER_HITCH = -0.5F;

    private Entity pullingEntity;

    public EntityTrailer(World world) {
        super(world);
        this.field_70138_W = 1.0F;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_75682_a(PULLING_ENTITY, Integer.valueOf(-1));
    }

    /** Distance from the hitch to the trailer's centre along its axis, in 1/16 block (negative: behind). */
    public abstract double getHitchOffset();

    /** On clients the puller is found by the id the server publishes. */
    public Entity getPullingEntity() {
        if (!this.field_70170_p.field_72995_K) {
            return this.pullingEntity;
        }
        int id = this.field_70180_af.func_75679_c(PULLING_ENTITY);
        return id == -1 ? null : this.field_70170_p.func_73045_a(id);
    }

    /** A player, a powered vehicle, or null to unhitch. */
    public void setPullingEntity(Entity entity) {
        this.pullingEntity = entity;
        this.field_70180_af.func_75692_b(PULLING_ENTITY, Integer.valueOf(entity != null ? entity.field_70157_k : -1));
    }

    @Override
    protected boolean canFitPassenger(Entity passenger) {
        return false;
    }

    /** A sneaking click opens the storage of a storage trailer. */
    @Override
    public boolean func_130002_c(EntityPlayer player) {
        if (!this.field_70170_p.field_72995_K && this instanceof IStorage && NGVehicles.canInteract((EntityPlayerMP) player, this)) {
            ((IStorage) this).getInventory().openGui((EntityPlayerMP) player, this);
        }
        return true;
    }

    /** Server: follows the puller's hitch, or stands and falls when none. */
    @Override
    protected void onUpdateVehicle() {
        super.onUpdateVehicle();
        if (this.field_70170_p.field_72995_K) {
            return;
        }
        Entity puller = this.pullingEntity;
        if (puller != null && (puller.field_70128_L || puller.func_70032_d(this) > MAX_PULL_DISTANCE)) {
            this.setPullingEntity(null);
            puller = null;
        }
        this.field_70181_x = Math.max(-EntityLandVehicle.MAX_FALL, this.field_70181_x - EntityLandVehicle.GRAVITY);
        this.field_70159_w = 0.0D;
        this.field_70179_y = 0.0D;
        if (puller != null) {
            Vec3 hitch = this.getHitch(puller);
            double dx = hitch.field_72450_a - this.field_70165_t;
            double dz = hitch.field_72449_c - this.field_70161_v;
            // Turns toward the hitch: yaw 0 faces +Z and yaw 90 faces -X.
            if (dx * dx + dz * dz > 1.0E-4D) {
                this.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
            }
            Vec3 back = this.getVecFromOffset(0.0F, 0.0F, (float) (this.getHitchOffset() * 0.0625D));
            this.field_70159_w = hitch.field_72450_a + back.field_72450_a - this.field_70165_t;
            this.field_70179_y = hitch.field_72449_c + back.field_72449_c - this.field_70161_v;
        }
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
    }

    /** The puller's hitch point: its trailer offset turned by its yaw, or just behind a player. */
    private Vec3 getHitch(Entity puller) {
        Vec3 offset;
        if (puller instanceof EntityVehicle) {
            Vec3 trailerOffset = ((EntityVehicle) puller).getProperties().getTrailerOffset();
            offset = ((EntityVehicle) puller).getVecFromOffset((float) trailerOffset.field_72450_a, (float) trailerOffset.field_72448_b, (float) trailerOffset.field_72449_c);
        } else {
            offset = Vec3.func_72443_a(0.0D, 0.0D, PLAYER_HITCH);
            offset.func_72442_b((float) Math.toRadians(-puller.field_70177_z));
        }
        return Vec3.func_72443_a(puller.field_70165_t + offset.field_72450_a, puller.field_70163_u + offset.field_72448_b, puller.field_70161_v + offset.field_72449_c);
    }
}
