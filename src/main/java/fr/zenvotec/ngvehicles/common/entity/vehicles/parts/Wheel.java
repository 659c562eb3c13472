package fr.zenvotec.ngvehicles.common.entity.vehicles.parts;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityLandVehicle;

/**
 * One wheel of a vehicle class. Wheels are shared by every vehicle of the class, so the spin is
 * read from the vehicle and never kept here. Offsets are in 1/16 block, +Z being forward.
 */
public class Wheel {
    private final Side side;
    private final Position position;
    private final float offsetX, offsetY, offsetZ;
    private final float scale;
    private final boolean render;
    /** When set, the spin is divided by the scale, so a small wheel turns faster than a big one. */
    private final boolean scaledSpin;

    public Wheel(Side side, Position position, float offsetX, float offsetY, float offsetZ, float scale, boolean render, boolean scaledSpin) {
        this.side = side;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.scale = scale;
        this.render = render;
        this.scaledSpin = scaledSpin;
    }

    public Side getSide() {
        return this.side;
    }

    public Position getPosition() {
        return this.position;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getOffsetZ() {
        return this.offsetZ;
    }

    public float getScaleX() {
        return this.scale;
    }

    public float getScaleY() {
        return this.scale;
    }

    public float getScaleZ() {
        return this.scale;
    }

    public boolean shouldRender() {
        return this.render;
    }

    /** The vehicle's wheel spin blended between ticks, in degrees. */
    public float getWheelRotation(EntityLandVehicle vehicle, float partialTicks) {
        float rotation = vehicle.prevWheelRotation + (vehicle.wheelRotation - vehicle.prevWheelRotation) * partialTicks;
        return this.scaledSpin && this.scale > 0.0F ? rotation / this.scale : rotation;
    }

    /** The renderer multiplies the X offset by this, so LEFT and RIGHT mirror each other. */
    public static enum Side {
        LEFT(-1),
        RIGHT(1),
        NONE(0);

        public final int offset;

        private Side(int offset) {
            this.offset = offset;
        }
    }

    /** Only FRONT wheels steer. */
    public static enum Position {
        FRONT,
        REAR,
        NONE
    }
}
