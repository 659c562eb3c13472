package net.ilexiconn.nationsgui.forge.client.util;


public class GUIUtils {
    public static void endGLScissor() {}
    public static void startGLScissor(int x, int y, int width, int height) {}
}
