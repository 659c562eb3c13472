package fr.zenvotec.ngvehicles.common.entity.vehicles;

import net.minecraft.world.World;

/**
 * A boat: its renderer reads the speed and turn angle of the powered vehicle.
 */
public abstract class EntityBoat extends EntityPoweredVehicle {

    public EntityBoat(World world) {
        super(world);
    }
}
