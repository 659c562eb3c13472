/*
 * Creates a rain particle at the given point and, after the parent constructor, overwrites three
 * inherited fields: two are set to 0 and one to 0.3.
 */
package fr.zenvotec.ngvehicles.client.render.fx;

import net.minecraft.client.particle.EntityRainFX;
import net.minecraft.world.World;

public class EntityFertilizerSuspendFX extends EntityRainFX {
    public EntityFertilizerSuspendFX(World world, double x, double y, double z) {
        super(world, x, y, z);

        this.field_70552_h = 0.0F;
        this.field_70553_i = 0.0F;
        this.field_82339_as = 0.3F;
    }
}
