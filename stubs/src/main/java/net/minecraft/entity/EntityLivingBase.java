package net.minecraft.entity;

import net.minecraft.util.Vec3;

public abstract class EntityLivingBase extends Entity {
    public float field_70758_at;
    public float field_70759_as;
    public float field_70760_ar;
    public float field_70761_aq;
    public boolean field_82175_bq;
    public Vec3 func_70676_i(float p0) { return null; }
    protected void func_70088_a() {}
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
