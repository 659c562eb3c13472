package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class RenderManager {
    public static RenderManager field_78727_a;
    public float field_78735_i;
    public void func_78719_a(Entity p0, double p1, double p2, double p3, float p4, float p5) {}
}
