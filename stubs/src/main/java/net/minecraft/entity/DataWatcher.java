package net.minecraft.entity;

import net.minecraft.item.ItemStack;

public class DataWatcher {
    public float func_111145_d(int p0) { return 0; }
    public int func_75679_c(int p0) { return 0; }
    public String func_75681_e(int p0) { return null; }
    public void func_75682_a(int p0, Object p1) {}
    public void func_75692_b(int p0, Object p1) {}
    public short func_75693_b(int p0) { return (short) 0; }
    public ItemStack func_82710_f(int p0) { return null; }
}
