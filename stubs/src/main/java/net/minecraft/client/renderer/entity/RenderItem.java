package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;

public class RenderItem extends Render {
    public float field_77023_b;
    public RenderItem() {}
    public void func_77014_a(EntityItem p0, double p1, double p2, double p3, float p4, float p5) {}
    public void func_77015_a(FontRenderer p0, TextureManager p1, ItemStack p2, int p3, int p4) {}
    public void func_82406_b(FontRenderer p0, TextureManager p1, ItemStack p2, int p3, int p4) {}
    public void func_94148_a(FontRenderer p0, TextureManager p1, ItemStack p2, int p3, int p4, String p5) {}
    protected net.minecraft.util.ResourceLocation func_110775_a(net.minecraft.entity.Entity entity) { return null; }
    public void func_76986_a(net.minecraft.entity.Entity entity, double x, double y, double z, float yaw, float partialTicks) {}
}
