package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public int field_73880_f;
    public int field_73881_g;
    protected Minecraft field_73882_e;
    protected FontRenderer field_73886_k;
    protected List field_73887_h;
    public GuiScreen() {}
    public static boolean func_73861_o() { return false; }
    public void func_73863_a(int p0, int p1, float p2) {}
    protected void func_73864_a(int p0, int p1, int p2) {}
    public void func_73866_w_() {}
    public boolean func_73868_f() { return false; }
    protected void func_73869_a(char p0, int p1) {}
    public void func_73873_v_() {}
    protected void func_73875_a(GuiButton p0) {}
    public void func_73876_c() {}
}
