// Stand-in for Minecraft 1.6.4's MathHelper (net.minecraft.util.MathHelper): plain math helpers.
package net.minecraft.util;

public class MathHelper {
    /**
     * Exact Math.sin here (and Math.cos below), unlike Minecraft, which reads a lookup table.
     */
    public static float func_76126_a(float a) {
        return (float) Math.sin(a);
    }

    public static float func_76134_b(float a) {
        return (float) Math.cos(a);
    }

    public static int func_76128_c(double d) {
        return (int) Math.floor(d);
    }

    public static double func_76138_g(double angle) {
        angle %= 360.0D;
        if (angle >= 180.0D) {
            angle -= 360.0D;
        }
        if (angle < -180.0D) {
            angle += 360.0D;
        }
        return angle;
    }

    public static float func_76142_g(float angle) {
        return (float) func_76138_g(angle);
    }
}
