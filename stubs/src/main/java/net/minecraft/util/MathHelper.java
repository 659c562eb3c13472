package net.minecraft.util;


public class MathHelper {
    public static float func_76126_a(float p0) { return 0; }
    public static int func_76128_c(double p0) { return 0; }
    public static float func_76134_b(float p0) { return 0; }
    public static double func_76138_g(double p0) { return 0; }
    public static float func_76142_g(float p0) { return 0; }
}
