// Stand-in for NationsGUI's faction scroll bar: a vertical bar whose slider follows the held left mouse button, value 0 (top) to 1 (bottom).
package net.ilexiconn.nationsgui.forge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import org.lwjgl.input.Mouse;

/**
 * Holding the left button over the 4-wide bar sets the value from mouse height: y 0, height 100,
 * mouseY 50 gives 0.5, slider top 46.
 */
public class GuiScrollBarFaction extends Gui {
    private static final int WIDTH = 4;
    private final int x;
    private final int y;
    private final int height;
    private float sliderValue;

    public GuiScrollBarFaction(int x, int y, int height) {
        this.x = x;
        this.y = y;
        this.height = height;
    }

    public void draw(int mouseX, int mouseY) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        if (Mouse.isCreated() && Mouse.isButtonDown(0) && mouseX >= this.x && mouseX < this.x + WIDTH && mouseY >= this.y && mouseY < this.y + this.height) {
            this.setSliderValue((mouseY - this.y) / (float) this.height);
        }
        int top = this.y + (int) (this.sliderValue * (this.height - 8));
        this.func_73733_a(this.x, this.y, this.x + WIDTH, this.y + this.height, 0xFF1E1E1E, 0xFF1E1E1E);
        this.func_73733_a(this.x, top, this.x + WIDTH, top + 8, 0xFFB0B0B0, 0xFFB0B0B0);
    }

    public void setSliderValue(float value) {
        this.sliderValue = Math.max(0F, Math.min(1F, value));
    }

    public float getSliderValue() {
        return this.sliderValue;
    }
}
