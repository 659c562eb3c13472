// Stand-in for Minecraft 1.6.4's Vec3 (net.minecraft.util.Vec3): a plain mutable 3D vector.
package net.minecraft.util;

public class Vec3 {
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    protected Vec3(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    public static Vec3 func_72443_a(double x, double y, double z) {
        return new Vec3(x, y, z);
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return func_72443_a(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
    }

    /** rotateAroundY, in place, by an angle in radians. */
    public void func_72442_b(float angle) {
        // Exact double sine and cosine here, unlike Minecraft, which takes them as floats from
        // MathHelper's lookup table, so results can differ slightly.
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double x = this.field_72450_a * cos + this.field_72449_c * sin;
        double z = this.field_72449_c * cos - this.field_72450_a * sin;
        this.field_72450_a = x;
        this.field_72449_c = z;
    }

    @Override
    public String toString() {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
