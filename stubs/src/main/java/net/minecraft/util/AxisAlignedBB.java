package net.minecraft.util;


public class AxisAlignedBB {
    public static AxisAlignedBB func_72330_a(double p0, double p1, double p2, double p3, double p4, double p5) { return null; }
}
