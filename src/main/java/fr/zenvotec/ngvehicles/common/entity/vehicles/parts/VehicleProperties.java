package fr.zenvotec.ngvehicles.common.entity.vehicles.parts;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.Vec3;

/**
 * Layout of one vehicle class: body, rider, tow bar, trailer hitch, jack offset and wheels. One
 * instance serves every vehicle of its class, so its vectors must be copied before they are
 * rotated.
 */
public class VehicleProperties {
    private static final Map<Class<? extends EntityVehicle>, VehicleProperties> PROPERTIES = new HashMap<Class<? extends EntityVehicle>, VehicleProperties>();
    /** Served for classes that never registered any, so callers never get null. */
    private static final VehicleProperties DEFAULT = new VehicleProperties();

    private PartProperties bodyPosition = PartProperties.DEFAULT;
    private float axleOffset;
    private float wheelOffset;
    private Vec3 entityPosition = Vec3.func_72443_a(0, 0, 0);
    private Vec3 entityRotation = Vec3.func_72443_a(0, 0, 0);
    private Vec3 towBarPosition = Vec3.func_72443_a(0, 0, 0);
    private Vec3 trailerOffset = Vec3.func_72443_a(0, 0, 0);
    private Vec3 jackedOffset = Vec3.func_72443_a(0, 0, 0);
    private final List<Wheel> wheels = new ArrayList<Wheel>();

    /** Registers the properties of a class; an existing entry is only replaced when override is true. */
    public static void setProperties(Class<? extends EntityVehicle> clazz, VehicleProperties properties, boolean override) {
        if (override || !PROPERTIES.containsKey(clazz)) {
            PROPERTIES.put(clazz, properties);
        }
    }

    public static VehicleProperties getProperties(Class<? extends EntityVehicle> clazz) {
        VehicleProperties properties = PROPERTIES.get(clazz);
        return properties != null ? properties : DEFAULT;
    }

    public PartProperties getBodyPosition() {
        return this.bodyPosition;
    }

    public void setBodyPosition(PartProperties bodyPosition) {
        this.bodyPosition = bodyPosition;
    }

    public float getAxleOffset() {
        return this.axleOffset;
    }

    public void setAxleOffset(float axleOffset) {
        this.axleOffset = axleOffset;
    }

    public float getWheelOffset() {
        return this.wheelOffset;
    }

    public void setWheelOffset(float wheelOffset) {
        this.wheelOffset = wheelOffset;
    }

    public Vec3 getEntityPosition() {
        return this.entityPosition;
    }

    public void setEntityPosition(Vec3 entityPosition) {
        this.entityPosition = entityPosition;
    }

    /** Rider rotation added to the vehicle's: x yaw, y pitch, z roll. */
    public Vec3 getEntityRotation() {
        return this.entityRotation;
    }

    /** In 1/16 block, for the renderer. */
    public Vec3 getTowBarPosition() {
        return this.towBarPosition;
    }

    public void setTowBarPosition(Vec3 towBarPosition) {
        this.towBarPosition = towBarPosition;
    }

    /** Hitch point of a towed trailer, in blocks from the vehicle, turned with its yaw. */
    public Vec3 getTrailerOffset() {
        return this.trailerOffset;
    }

    public void setTrailerOffset(Vec3 trailerOffset) {
        this.trailerOffset = trailerOffset;
    }

    /** Where the vehicle sits relative to the jack's top, in blocks, turned with its yaw. */
    public Vec3 getJackedOffset() {
        return this.jackedOffset;
    }

    public void setJackedOffset(Vec3 jackedOffset) {
        this.jackedOffset = jackedOffset;
    }

    public void addWheel(Wheel.Side side, Wheel.Position position, float offsetX, float offsetY, float offsetZ, float scale, boolean render, boolean scaledSpin) {
        this.wheels.add(new Wheel(side, position, offsetX, offsetY, offsetZ, scale, render, scaledSpin));
    }

    public List<Wheel> getWheels() {
        return this.wheels;
    }
}
