package net.minecraft.client.renderer;


public class Tessellator {
    public static Tessellator field_78398_a;
    public void func_78371_b(int p0) {}
    public void func_78374_a(double p0, double p1, double p2, double p3, double p4) {}
    public void func_78377_a(double p0, double p1, double p2) {}
    public int func_78381_a() { return 0; }
    public void func_78382_b() {}
    public void func_78386_a(float p0, float p1, float p2) {}
}
