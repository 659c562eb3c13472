package net.minecraft.client.particle;

import net.minecraft.entity.Entity;

public class EntityFX extends Entity {
    protected float field_70552_h;
    protected float field_70553_i;
    protected float field_82339_as;
    protected void func_70088_a() {}
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
