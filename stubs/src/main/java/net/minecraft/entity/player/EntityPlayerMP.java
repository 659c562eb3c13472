package net.minecraft.entity.player;

import net.minecraft.inventory.ICrafting;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public int field_71139_cq;
    public void func_71117_bO() {}
}
