package net.minecraft.client.gui;


public class Gui {
    protected float field_73735_i;
    public Gui() {}
    public void func_73729_b(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public void func_73731_b(FontRenderer p0, String p1, int p2, int p3, int p4) {}
    public void func_73732_a(FontRenderer p0, String p1, int p2, int p3, int p4) {}
    protected void func_73733_a(int p0, int p1, int p2, int p3, int p4, int p5) {}
}
