/*
 * Holds a part's translation, rotation and scale. Any vector not given to a constructor stays at
 * zero: the shortest constructor leaves both translation and rotation at zero. Getters return
 * either the stored Vec3 or its single axes, and update replaces all three values at once, using
 * new Vec3 instances.
 */
package fr.zenvotec.ngvehicles.common.entity.vehicles.parts;

import net.minecraft.util.Vec3;

public class PartProperties {
    /**
     * A single shared instance with scale 1 and zero vectors; calling update on it changes it for
     * every holder.
     */
    public static final PartProperties DEFAULT = new PartProperties(1);

    private Vec3 translate = Vec3.func_72443_a(0, 0, 0);
    private Vec3 rotation = Vec3.func_72443_a(0, 0, 0);
    private double scale;

    public PartProperties(double scale) {
        this.scale = scale;
    }

    public PartProperties(double tx, double ty, double tz, double scale) {
        this.translate = Vec3.func_72443_a(tx, ty, tz);
        this.scale = scale;
    }

    public PartProperties(double tx, double ty, double tz, double rx, double ry, double rz, double scale) {
        this.translate = Vec3.func_72443_a(tx, ty, tz);
        this.rotation = Vec3.func_72443_a(rx, ry, rz);
        this.scale = scale;
    }

    public Vec3 getTranslate() {
        return this.translate;
    }

    public Vec3 getRotation() {
        return this.rotation;
    }

    public double getX() {
        return this.translate.field_72450_a;
    }

    public double getY() {
        return this.translate.field_72448_b;
    }

    public double getZ() {
        return this.translate.field_72449_c;
    }

    public double getRotX() {
        return this.rotation.field_72450_a;
    }

    public double getRotY() {
        return this.rotation.field_72448_b;
    }

    public double getRotZ() {
        return this.rotation.field_72449_c;
    }

    public double getScale() {
        return this.scale;
    }

    public void update(double tx, double ty, double tz, double rx, double ry, double rz, double scale) {
        this.translate = Vec3.func_72443_a(tx, ty, tz);
        this.rotation = Vec3.func_72443_a(rx, ry, rz);
        this.scale = scale;
    }
}
