package fr.zenvotec.ngvehicles.common.entity.vehicles;

import net.minecraft.world.World;

/**
 * A plane: the flaps chosen by its rider, and the body rotations its renderer draws.
 */
public abstract class EntityPlane extends EntityPoweredVehicle {

    public float bodyRotationX, prevBodyRotationX, bodyRotationZ, prevBodyRotationZ;
    private FlapDirection flapDirection = FlapDirection.NONE;

    public EntityPlane(World world) {
        super(world);
    }

    public void setFlapDirection(FlapDirection flapDirection) {
        this.flapDirection = flapDirection != null ? flapDirection : FlapDirection.NONE;
    }

    /** Sent by ordinal in MessageFlaps: the order must stay. */
    public static enum FlapDirection {
        NONE,
        UP,
        DOWN
    }
}
