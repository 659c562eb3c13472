// Stand-in for Minecraft 1.6.4's EntityLivingBase (net.minecraft.entity.EntityLivingBase): health, damage with Forge's attack event, look vector; no AI or physics.
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity {
    private static final int HEALTH = 6;

    public float field_70758_at;
    public float field_70759_as;
    public float field_70760_ar;
    public float field_70761_aq;
    public boolean field_82175_bq;
    /** moveForward: the entity's forward input */
    public float field_70701_bs;
    private int swingTicks;

    public EntityLivingBase(World world) {
        super(world);
    }

    protected void func_70088_a() {
        this.field_70180_af.func_75682_a(HEALTH, Float.valueOf(this.func_110138_aP()));
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        return 20.0F;
    }

    /** getHealth */
    public final float func_110143_aJ() {
        return this.field_70180_af.func_111145_d(HEALTH);
    }

    /** setHealth, kept between 0 and the maximum */
    public void func_70606_j(float health) {
        this.field_70180_af.func_75692_b(HEALTH, Float.valueOf(Math.max(0.0F, Math.min(health, this.func_110138_aP()))));
    }

    /** Forge's LivingAttackEvent goes first; a canceled attack does nothing. The server then takes the damage off the health. */
    public boolean func_70097_a(DamageSource source, float amount) {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this))) {
            return false;
        }
        if (this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F) {
            return false;
        }
        this.func_70606_j(this.func_110143_aJ() - amount);
        return true;
    }

    /** Forge's LivingUpdateEvent goes first (canceling it skips the update); a swing lasts six ticks; no health left ends the entity. */
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        this.field_70758_at = this.field_70759_as;
        this.field_70760_ar = this.field_70761_aq;
        if (this.field_82175_bq && ++this.swingTicks >= 6) {
            this.swingTicks = 0;
            this.field_82175_bq = false;
        }
        if (this.func_110143_aJ() <= 0.0F) {
            this.func_70106_y();
        }
    }

    /** getLook: the unit vector the entity faces, between the previous and current rotation. */
    public Vec3 func_70676_i(float partialTicks) {
        float yaw = this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
        float pitch = this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
        float yawRad = yaw * (float) Math.PI / 180.0F;
        float pitchRad = pitch * (float) Math.PI / 180.0F;
        float cosPitch = MathHelper.func_76134_b(pitchRad);
        return Vec3.func_72443_a(-MathHelper.func_76126_a(yawRad) * cosPitch, -MathHelper.func_76126_a(pitchRad), MathHelper.func_76134_b(yawRad) * cosPitch);
    }

    protected void func_70037_a(NBTTagCompound tag) {
        if (tag.func_74764_b("Health")) {
            this.func_70606_j(tag.func_74760_g("Health"));
        }
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74776_a("Health", this.func_110143_aJ());
    }
}
