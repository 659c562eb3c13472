// Stand-in for Minecraft 1.6.4's EntityFireworkSparkFX (net.minecraft.client.particle.EntityFireworkSparkFX): a coloured spark thrown out and slowly falling.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityFireworkSparkFX extends EntityFX {
    public EntityFireworkSparkFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ, EffectRenderer effectRenderer) {
        super(world, x, y, z, motionX, motionY, motionZ);
        this.field_70545_g = 0.1F;
        this.field_70544_f = 0.75F;
        this.field_70547_e = 48 + rand.nextInt(12);
    }

    /** setColour: an RGB colour. */
    public void func_92044_a(int rgb) {
        this.field_70552_h = (rgb >> 16 & 255) / 255.0F;
        this.field_70553_i = (rgb >> 8 & 255) / 255.0F;
        this.field_70551_j = (rgb & 255) / 255.0F;
    }
}
