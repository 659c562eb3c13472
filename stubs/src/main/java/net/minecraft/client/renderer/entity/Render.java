package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    public Render() {}
    protected abstract ResourceLocation func_110775_a(Entity p0);
    public void func_76976_a(RenderManager p0) {}
    public abstract void func_76986_a(Entity p0, double p1, double p2, double p3, float p4, float p5);
}
