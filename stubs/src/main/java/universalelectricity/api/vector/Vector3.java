package universalelectricity.api.vector;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;

public class Vector3 {
    public double x;
    public double y;
    public double z;
    public Vector3(Entity entity) {}
    public Vector3(Vec3 vec) {}
    public Vector3(double x, double y, double z) {}
    protected Vector3() {}
    public static Vector3 scale(Vector3 vec, double amount) { return null; }
    public static Vector3 translate(Vector3 a, Vector3 b) { return null; }
}
