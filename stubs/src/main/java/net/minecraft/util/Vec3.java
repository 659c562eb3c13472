package net.minecraft.util;


public class Vec3 {
    public double field_72448_b;
    public double field_72449_c;
    public double field_72450_a;
    public Vec3 func_72441_c(double p0, double p1, double p2) { return null; }
    public void func_72442_b(float p0) {}
    public static Vec3 func_72443_a(double p0, double p1, double p2) { return null; }
}
