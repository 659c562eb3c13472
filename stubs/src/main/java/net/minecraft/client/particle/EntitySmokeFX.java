// Stand-in for Minecraft 1.6.4's EntitySmokeFX (net.minecraft.client.particle.EntitySmokeFX): a grey puff that rises and fades out.
package net.minecraft.client.particle;

import net.minecraft.world.World;

public class EntitySmokeFX extends EntityFX {
    public EntitySmokeFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.field_70159_w = this.field_70159_w * 0.1D + motionX;
        // Minecraft scales a random vertical start by 0.1 instead; here the start is 0.02 plus the
        // given speed.
        this.field_70181_x = 0.02D + motionY;
        this.field_70179_y = this.field_70179_y * 0.1D + motionZ;
        this.field_70552_h = this.field_70553_i = this.field_70551_j = rand.nextFloat() * 0.3F;
        this.field_70547_e = (int) (8.0D / (rand.nextDouble() * 0.8D + 0.2D));
        this.field_70545_g = -0.1F;
    }
}
