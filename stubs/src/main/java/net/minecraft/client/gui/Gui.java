// Stand-in for Minecraft 1.6.4's Gui (net.minecraft.client.gui.Gui): plain 2D drawing helpers, drawn only when a window exists.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import org.lwjgl.opengl.GL11;

public class Gui {
    protected float field_73735_i;

    public Gui() {}

    /** drawTexturedModalRect: a w x h part of the bound 256 x 256 texture at (u, v), drawn at (x, y). */
    public void func_73729_b(int x, int y, int u, int v, int w, int h) {
        float f = 1.0F / 256.0F;
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y + h, field_73735_i, u * f, (v + h) * f);
        t.func_78374_a(x + w, y + h, field_73735_i, (u + w) * f, (v + h) * f);
        t.func_78374_a(x + w, y, field_73735_i, (u + w) * f, v * f);
        t.func_78374_a(x, y, field_73735_i, u * f, v * f);
        t.func_78381_a();
    }

    public void func_73731_b(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x, y, color);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int color) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, color);
    }

    /** drawGradientRect: a rectangle from (left, top) to (right, bottom), ARGB colour top to bottom. */
    protected void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_ALPHA_TEST);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(colorTop);
        GL11.glVertex3f(right, top, field_73735_i);
        GL11.glVertex3f(left, top, field_73735_i);
        color(colorBottom);
        GL11.glVertex3f(left, bottom, field_73735_i);
        GL11.glVertex3f(right, bottom, field_73735_i);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }
}
