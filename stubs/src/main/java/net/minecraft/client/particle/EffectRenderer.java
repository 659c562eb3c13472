package net.minecraft.client.particle;


public class EffectRenderer {
    public void func_78873_a(EntityFX p0) {}
}
