package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public ItemRenderer(Minecraft mc) {}
    protected ItemRenderer() {}
    public void func_78443_a(EntityLivingBase p0, ItemStack p1, int p2) {}
}
