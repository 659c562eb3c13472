// Stand-in for ICBM's missile entity: flies in a straight line from where it is toward the target it is launched at, past the entities it ignores, and stops (explodes) at the target or at the first other entity it meets.
package icbm.explosion.entities;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;
import universalelectricity.api.vector.Vector3;

public class EntityMissile extends Entity {
    /** Blocks flown per tick. */
    private static final double SPEED = 2.0;
    public int explosiveID;
    public Vector3 target;
    public final Set<Entity> ignored = new HashSet<Entity>();
    public boolean exploded;

    public EntityMissile(World world) {
        super(world);
    }

    public EntityMissile(World world, Vector3 position, int explosiveId, float yaw, float pitch) {
        super(world);
        this.explosiveID = explosiveId;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(position.x, position.y, position.z);
    }

    public void ignore(Entity entity) {
        this.ignored.add(entity);
    }

    public boolean isIgnored(Entity entity) {
        return this.ignored.contains(entity);
    }

    public void launch(Vector3 target) {
        this.target = target;
    }

    /** ICBM's own bookkeeping: nothing here reads it. */
    public void setFromPlatform(boolean fromPlatform) {
    }

    /** ICBM's own bookkeeping: nothing here reads it. */
    public void setPlayerLauncher(EntityPlayer player) {
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Unlike ICBM's missile, which climbs and falls in an arc, this stub moves in a straight
        // line at SPEED toward the target.
        if (this.target == null || this.exploded || this.field_70170_p.field_72995_K) {
            return;
        }
        double dx = this.target.x - this.field_70165_t;
        double dy = this.target.y - this.field_70163_u;
        double dz = this.target.z - this.field_70161_v;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = Math.min(SPEED, distance);
        double x0 = this.field_70165_t, y0 = this.field_70163_u, z0 = this.field_70161_v;
        if (distance > 0) {
            this.field_70159_w = dx / distance * step;
            this.field_70181_x = dy / distance * step;
            this.field_70179_y = dz / distance * step;
            this.func_70107_b(x0 + this.field_70159_w, y0 + this.field_70181_x, z0 + this.field_70179_y);
        }
        AxisAlignedBB path = AxisAlignedBB.func_72330_a(Math.min(x0, this.field_70165_t) - 0.5, Math.min(y0, this.field_70163_u) - 0.5, Math.min(z0, this.field_70161_v) - 0.5,
                Math.max(x0, this.field_70165_t) + 0.5, Math.max(y0, this.field_70163_u) + 0.5, Math.max(z0, this.field_70161_v) + 0.5);
        List<?> met = this.field_70170_p.func_72839_b(this, path);
        if (met != null) {
            for (Object entity : met) {
                if (!this.ignored.contains(entity)) {
                    this.explode();
                    return;
                }
            }
        }
        if (distance <= SPEED) {
            this.explode();
        }
    }

    /**
     * Only marks the missile dead; no blast is made, unlike ICBM, whose missile sets off its
     * explosive on impact.
     */
    private void explode() {
        this.exploded = true;
        this.field_70128_L = true;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    protected void func_70037_a(NBTTagCompound tag) {
        this.explosiveID = tag.func_74762_e("explosiveID");
        if (tag.func_74764_b("targetX")) {
            this.target = new Vector3(tag.func_74760_g("targetX"), tag.func_74760_g("targetY"), tag.func_74760_g("targetZ"));
        }
    }

    @Override
    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("explosiveID", this.explosiveID);
        if (this.target != null) {
            tag.func_74776_a("targetX", (float) this.target.x);
            tag.func_74776_a("targetY", (float) this.target.y);
            tag.func_74776_a("targetZ", (float) this.target.z);
        }
    }
}
