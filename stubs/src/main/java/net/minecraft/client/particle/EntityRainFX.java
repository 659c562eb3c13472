package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityRainFX extends EntityFX {
    public EntityRainFX(World world, double x, double y, double z) {}
    protected EntityRainFX() {}
}
