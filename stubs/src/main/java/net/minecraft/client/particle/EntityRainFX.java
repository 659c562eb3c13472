// Stand-in for Minecraft 1.6.4's EntityRainFX (net.minecraft.client.particle.EntityRainFX): a short-lived falling drop.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntityRainFX extends EntityFX {
    public EntityRainFX(World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.field_70159_w = (rand.nextDouble() - 0.5D) * 0.1D;
        this.field_70181_x = rand.nextDouble() * 0.2D + 0.1D;
        this.field_70179_y = (rand.nextDouble() - 0.5D) * 0.1D;
        this.field_70545_g = 0.06F;
        this.field_70544_f = 0.5F;
        // Only the base tick ages it; Minecraft's drop also dies on landing.
        this.field_70547_e = (int) (8.0D / (rand.nextDouble() * 0.8D + 0.2D));
    }
}
