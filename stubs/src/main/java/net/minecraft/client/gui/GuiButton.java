package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_73741_f;
    public boolean field_73742_g;
    public int field_73743_d;
    public String field_73744_e;
    protected int field_73745_b;
    public int field_73746_c;
    protected int field_73747_a;
    public boolean field_73748_h;
    protected boolean field_82253_i;
    public GuiButton(int id, int x, int y, int width, int height, String displayString) {}
    protected GuiButton() {}
    public void func_73737_a(Minecraft p0, int p1, int p2) {}
    protected void func_73739_b(Minecraft p0, int p1, int p2) {}
}
