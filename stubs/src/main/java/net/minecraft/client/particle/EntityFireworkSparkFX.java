package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityFireworkSparkFX extends EntityFX {
    public EntityFireworkSparkFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ, EffectRenderer effectRenderer) {}
    protected EntityFireworkSparkFX() {}
    public void func_92044_a(int p0) {}
}
