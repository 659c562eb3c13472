// Stand-in for Minecraft 1.6.4's Render (net.minecraft.client.renderer.entity.Render): the base of an entity renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render {
    public Render() {}

    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** setRenderManager: nothing here reads the manager back. */
    public void func_76976_a(RenderManager manager) {
    }

    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);
}
