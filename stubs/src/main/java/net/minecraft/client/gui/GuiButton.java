// Stand-in for Minecraft 1.6.4's GuiButton (net.minecraft.client.gui.GuiButton): a clickable box with a label, drawn plainly.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
    public int field_73741_f;
    public boolean field_73742_g = true;
    public int field_73743_d;
    public String field_73744_e;
    protected int field_73745_b = 20;
    public int field_73746_c;
    protected int field_73747_a = 200;
    public boolean field_73748_h = true;
    protected boolean field_82253_i;

    public GuiButton(int id, int x, int y, int width, int height, String displayString) {
        this.field_73741_f = id;
        this.field_73746_c = x;
        this.field_73743_d = y;
        this.field_73747_a = width;
        this.field_73745_b = height;
        this.field_73744_e = displayString;
    }

    /** drawButton: a grey box (lighter when hovered, darker when disabled) with the centred label. */
    public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
        if (!field_73748_h) {
            return;
        }
        field_82253_i = mouseX >= field_73746_c && mouseY >= field_73743_d && mouseX < field_73746_c + field_73747_a && mouseY < field_73743_d + field_73745_b;
        int fill = !field_73742_g ? 0xFF404040 : field_82253_i ? 0xFF8080A0 : 0xFF707070;
        func_73733_a(field_73746_c, field_73743_d, field_73746_c + field_73747_a, field_73743_d + field_73745_b, fill, fill);
        func_73739_b(mc, mouseX, mouseY);
        int color = !field_73742_g ? 0xA0A0A0 : field_82253_i ? 0xFFFFA0 : 0xE0E0E0;
        func_73732_a(mc.field_71466_p, field_73744_e, field_73746_c + field_73747_a / 2, field_73743_d + (field_73745_b - 8) / 2, color);
    }

    /** mouseDragged: nothing for a plain button. */
    protected void func_73739_b(Minecraft mc, int mouseX, int mouseY) {}

    /** mousePressed: true when the button is enabled, shown and under the mouse. */
    public boolean func_73736_c(Minecraft mc, int mouseX, int mouseY) {
        return field_73742_g && field_73748_h && mouseX >= field_73746_c && mouseY >= field_73743_d
                && mouseX < field_73746_c + field_73747_a && mouseY < field_73743_d + field_73745_b;
    }

    /** mouseReleased. */
    public void func_73740_a(int mouseX, int mouseY) {}
}
