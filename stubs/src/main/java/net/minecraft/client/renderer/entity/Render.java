// Stand-in for Minecraft 1.6.4's Render (net.minecraft.client.renderer.entity.Render): the base of an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    protected RenderManager field_76990_c;

    public Render() {}

    protected abstract ResourceLocation func_110775_a(Entity entity);

    public void func_76976_a(RenderManager manager) {
        this.field_76990_c = manager;
    }

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /** bindTexture. */
    protected void func_110776_a(ResourceLocation location) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(location);
    }

    /** bindEntityTexture. */
    protected void func_110777_b(Entity entity) {
        func_110776_a(func_110775_a(entity));
    }
}
