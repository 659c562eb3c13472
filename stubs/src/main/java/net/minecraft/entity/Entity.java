package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public boolean field_70128_L;
    public float field_70129_M;
    public double field_70136_U;
    public double field_70137_T;
    public double field_70142_S;
    public Entity field_70153_n;
    public Entity field_70154_o;
    public int field_70157_k;
    public double field_70159_w;
    public double field_70161_v;
    public double field_70163_u;
    public double field_70165_t;
    public double field_70166_s;
    public double field_70167_r;
    public double field_70169_q;
    public World field_70170_p;
    public int field_70173_aa;
    public float field_70177_z;
    public double field_70179_y;
    protected DataWatcher field_70180_af;
    public double field_70181_x;
    public Entity(World world) {}
    protected Entity() {}
    public UUID func_110124_au() { return null; }
    public boolean func_130002_c(EntityPlayer p0) { return false; }
    protected abstract void func_70014_b(NBTTagCompound p0);
    public void func_70016_h(double p0, double p1, double p2) {}
    public void func_70020_e(NBTTagCompound p0) {}
    public String func_70023_ak() { return null; }
    public boolean func_70027_ad() { return false; }
    public void func_70030_z() {}
    public float func_70032_d(Entity p0) { return 0; }
    protected abstract void func_70037_a(NBTTagCompound p0);
    public Vec3 func_70040_Z() { return null; }
    public double func_70042_X() { return 0; }
    public void func_70056_a(double p0, double p1, double p2, float p3, float p4, int p5) {}
    public boolean func_70067_L() { return false; }
    public int func_70070_b(float p0) { return 0; }
    public void func_70071_h_() {}
    protected void func_70076_C() {}
    public void func_70078_a(Entity p0) {}
    public void func_70080_a(double p0, double p1, double p2, float p3, float p4) {}
    protected abstract void func_70088_a();
    public boolean func_70089_S() { return false; }
    public boolean func_70093_af() { return false; }
    public DataWatcher func_70096_w() { return null; }
    public boolean func_70097_a(DamageSource p0, float p1) { return false; }
    protected void func_70101_b(float p0, float p1) {}
    protected void func_70105_a(float p0, float p1) {}
    public void func_70107_b(double p0, double p1, double p2) {}
    public void func_70109_d(NBTTagCompound p0) {}
    public boolean func_82150_aj() { return false; }
}
