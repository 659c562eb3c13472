// Stand-in for NationsGUI's ModernGui drawing helpers: a textured rectangle on a sheet of any size, and scaled text; drawn only when a window exists.
package net.ilexiconn.nationsgui.forge.client.gui.modern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import org.lwjgl.opengl.GL11;

/**
 * In this stub both helpers skip drawing without a window; texture coordinates are pixels divided
 * by the sheet size, so u 0, width 356 on 512 spans 0 to about 0.695.
 */
public class ModernGui {
    public static void drawModalRectWithCustomSizedTexture(int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight, boolean linear) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        int filter = linear ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        float fu = 1.0F / textureWidth;
        float fv = 1.0F / textureHeight;
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y + height, 0, u * fu, (v + height) * fv);
        t.func_78374_a(x + width, y + height, 0, (u + width) * fu, (v + height) * fv);
        t.func_78374_a(x + width, y, 0, (u + width) * fu, v * fv);
        t.func_78374_a(x, y, 0, u * fu, v * fv);
        t.func_78381_a();
    }

    public static void drawScaledString(String text, int x, int y, int color, float scale, boolean centered, boolean shadow) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        FontRenderer font = Minecraft.func_71410_x().field_71466_p;
        float left = centered ? x - font.func_78256_a(text) * scale / 2F : x;
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        font.func_85187_a(text, (int) (left / scale), (int) (y / scale), color, shadow);
        GL11.glPopMatrix();
    }
}
