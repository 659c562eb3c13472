// Stand-in for NationsGUI's GUIUtils: clips drawing to a box given in scaled GUI coordinates; only when a window exists.
package net.ilexiconn.nationsgui.forge.client.util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import org.lwjgl.opengl.GL11;

public class GUIUtils {
    public static void startGLScissor(int x, int y, int width, int height) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        ScaledResolution res = new ScaledResolution(mc.field_71474_y, mc.field_71443_c, mc.field_71440_d);
        double scale = mc.field_71443_c / (double) res.func_78326_a();
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        GL11.glScissor((int) (x * scale), (int) (mc.field_71440_d - (y + height) * scale), (int) (width * scale), (int) (height * scale));
    }

    public static void endGLScissor() {
        if (Minecraft.isDisplayCreated()) {
            GL11.glDisable(GL11.GL_SCISSOR_TEST);
        }
    }
}
