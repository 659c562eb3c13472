package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public int field_70292_b;
    public EntityItem(World world) {}
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {}
    protected EntityItem() {}
    public void func_92058_a(ItemStack p0) {}
    protected void func_70088_a() {}
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
