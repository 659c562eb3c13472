// Stand-in for Minecraft 1.6.4's EntityFX (net.minecraft.client.particle.EntityFX): a particle that drifts, falls and dies of age.
package net.minecraft.client.particle;

import java.util.Random;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    protected static Random rand = new Random();
    /** particleAge and particleMaxAge, in ticks. */
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70545_g;
    protected float field_70552_h;
    protected float field_70553_i;
    protected float field_70551_j;
    protected float field_82339_as;

    public EntityFX(World world, double x, double y, double z) {
        super(world);
        this.field_70552_h = this.field_70553_i = this.field_70551_j = 1.0F;
        this.field_82339_as = 1.0F;
        this.field_70544_f = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
        func_70107_b(x, y, z);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
    }

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        // Minecraft's EntityFX adds random jitter to the given motion and rescales it; this stub
        // keeps the given motion exactly.
        this.field_70159_w = motionX;
        this.field_70181_x = motionY;
        this.field_70179_y = motionZ;
    }

    /** onUpdate: ages, falls by its gravity, moves and slows; past its age it is dead. */
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        if (field_70546_d++ >= field_70547_e) {
            field_70128_L = true;
        }
        field_70181_x -= 0.04D * field_70545_g;
        // Position moves by the motion directly, with no collision and no ground friction, unlike
        // Minecraft, which moves through moveEntity.
        field_70165_t += field_70159_w;
        field_70163_u += field_70181_x;
        field_70161_v += field_70179_y;
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
    }

    protected void func_70088_a() {}
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
