package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
    public IInventory field_75224_c;
    public Slot(IInventory inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition) {}
    protected Slot() {}
    public boolean func_111238_b() { return false; }
    public ItemStack func_75209_a(int p0) { return null; }
    public ItemStack func_75211_c() { return null; }
    public boolean func_75214_a(ItemStack p0) { return false; }
    public void func_75215_d(ItemStack p0) {}
    public boolean func_75216_d() { return false; }
    public boolean func_75217_a(IInventory p0, int p1) { return false; }
    public void func_75218_e() {}
    public int func_75219_a() { return 0; }
    public ResourceLocation getBackgroundIconTexture() { return null; }
    public int getSlotIndex() { return 0; }
}
