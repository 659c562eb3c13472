package net.ilexiconn.nationsgui.forge.client.gui.modern;


public class ModernGui {
    public static void drawModalRectWithCustomSizedTexture(int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight, boolean linear) {}
    public static void drawScaledString(String text, int x, int y, int color, float scale, boolean centered, boolean shadow) {}
}
