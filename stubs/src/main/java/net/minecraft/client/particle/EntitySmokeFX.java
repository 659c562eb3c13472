package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySmokeFX extends EntityFX {
    public EntitySmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {}
    protected EntitySmokeFX() {}
}
