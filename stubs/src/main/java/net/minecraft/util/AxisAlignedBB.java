// Stand-in for Minecraft 1.6.4's AxisAlignedBB (net.minecraft.util.AxisAlignedBB): a plain box with the queries the host uses.
package net.minecraft.util;

/**
 * A box given by its minimum and maximum corners, with the moves and overlap tests a collision
 * check needs: addCoord and copy build new boxes, while setBounds and offset change this one in
 * place. Its clip method takes an axis from 0 to 2 and does in one method what the Minecraft class
 * splits into separate x, y and z offset methods.
 */
public class AxisAlignedBB {
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** setBounds */
    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.field_72340_a = minX;
        this.field_72338_b = minY;
        this.field_72339_c = minZ;
        this.field_72336_d = maxX;
        this.field_72337_e = maxY;
        this.field_72334_f = maxZ;
        return this;
    }

    /** setBB */
    public void func_72328_c(AxisAlignedBB other) {
        this.func_72324_b(other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f);
    }

    /** addCoord: a new box stretched toward the given movement. */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return func_72330_a(this.field_72340_a + Math.min(x, 0), this.field_72338_b + Math.min(y, 0), this.field_72339_c + Math.min(z, 0),
                this.field_72336_d + Math.max(x, 0), this.field_72337_e + Math.max(y, 0), this.field_72334_f + Math.max(z, 0));
    }

    /** offset: moves the box in place. */
    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return this.func_72324_b(this.field_72340_a + x, this.field_72338_b + y, this.field_72339_c + z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
    }

    /** copy */
    public AxisAlignedBB func_72329_c() {
        return func_72330_a(this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f);
    }

    /** intersectsWith (open boxes: touching faces do not intersect). */
    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > this.field_72340_a && o.field_72340_a < this.field_72336_d
                && o.field_72337_e > this.field_72338_b && o.field_72338_b < this.field_72337_e
                && o.field_72334_f > this.field_72339_c && o.field_72339_c < this.field_72334_f;
    }

    /** How far a box may move by d along one axis before it hits this box (d itself if nothing is in the way). */
    public double clip(int axis, AxisAlignedBB moving, double d) {
        double[] a = {this.field_72340_a, this.field_72338_b, this.field_72339_c, this.field_72336_d, this.field_72337_e, this.field_72334_f};
        double[] b = {moving.field_72340_a, moving.field_72338_b, moving.field_72339_c, moving.field_72336_d, moving.field_72337_e, moving.field_72334_f};
        for (int i = 0; i < 3; i++) {
            if (i != axis && (b[i + 3] <= a[i] || b[i] >= a[i + 3])) {
                return d;
            }
        }
        if (d > 0 && b[axis + 3] <= a[axis]) {
            return Math.min(d, a[axis] - b[axis + 3]);
        }
        if (d < 0 && b[axis] >= a[axis + 3]) {
            return Math.max(d, a[axis + 3] - b[axis]);
        }
        return d;
    }

    @Override
    public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
