package net.minecraft.client.renderer;


public class OpenGlHelper {
    public static int field_77476_b;
    public static int field_77478_a;
    public static void func_77473_a(int p0) {}
    public static void func_77475_a(int p0, float p1, float p2) {}
}
