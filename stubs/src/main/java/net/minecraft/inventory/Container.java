package net.minecraft.inventory;

import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b;
    public int field_75152_c;
    public Container() {}
    public void func_75132_a(ICrafting p0) {}
    public void func_75134_a(EntityPlayer p0) {}
    protected boolean func_75135_a(ItemStack p0, int p1, int p2, boolean p3) { return false; }
    public Slot func_75139_a(int p0) { return null; }
    public void func_75142_b() {}
    public abstract boolean func_75145_c(EntityPlayer p0);
    protected Slot func_75146_a(Slot p0) { return null; }
    public ItemStack func_82846_b(EntityPlayer p0, int p1) { return null; }
}
