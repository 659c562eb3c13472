package net.ilexiconn.nationsgui.forge.client.gui;


public class GuiScrollBarFaction {
    public GuiScrollBarFaction(int x, int y, int height) {}
    protected GuiScrollBarFaction() {}
    public void draw(int mouseX, int mouseY) {}
    public float getSliderValue() { return 0; }
}
