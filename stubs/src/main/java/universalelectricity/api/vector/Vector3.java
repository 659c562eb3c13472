// Stand-in for Universal Electricity's Vector3: a point or direction with the sums ICBM's callers use.
package universalelectricity.api.vector;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

public class Vector3 {
    public double x;
    public double y;
    public double z;

    public Vector3(Entity entity) {
        this(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    public Vector3(Vec3 vec) {
        this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Vector3 scale(Vector3 vec, double amount) {
        return new Vector3(vec.x * amount, vec.y * amount, vec.z * amount);
    }

    public static Vector3 translate(Vector3 a, Vector3 b) {
        return new Vector3(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    @Override
    public String toString() {
        return "Vector3[" + this.x + ", " + this.y + ", " + this.z + "]";
    }
}
