package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public NBTTagCompound field_77990_d;
    public int field_77993_c;
    public int field_77994_a;
    public ItemStack(Item item) {}
    public ItemStack(Block block) {}
    public ItemStack(int id, int stackSize) {}
    public ItemStack(Item item, int stackSize) {}
    public ItemStack(Block block, int stackSize) {}
    public ItemStack(int id, int stackSize, int damage) {}
    public ItemStack(Item item, int stackSize, int damage) {}
    protected ItemStack() {}
    public boolean func_77942_o() { return false; }
    public ItemStack func_77946_l() { return null; }
    public static ItemStack func_77949_a(NBTTagCompound p0) { return null; }
    public NBTTagCompound func_77955_b(NBTTagCompound p0) { return null; }
    public int func_77960_j() { return 0; }
    public Item func_77973_b() { return null; }
    public String func_77977_a() { return null; }
    public NBTTagCompound func_77978_p() { return null; }
    public ItemStack func_77979_a(int p0) { return null; }
    public void func_77982_d(NBTTagCompound p0) {}
    public String func_82833_r() { return null; }
    public void func_82834_c(String p0) {}
}
