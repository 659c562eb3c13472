package net.minecraft.client.gui;


public class GuiTextField extends Gui {
    public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {}
    protected GuiTextField() {}
    public void func_73780_a() {}
    public String func_73781_b() { return null; }
    public void func_73786_a(boolean p0) {}
    public void func_73793_a(int p0, int p1, int p2) {}
    public void func_73795_f() {}
    public boolean func_73802_a(char p0, int p1) { return false; }
    public void func_73804_f(int p0) {}
}
