// Stand-in for Minecraft 1.6.4's FontRenderer (net.minecraft.client.gui.FontRenderer): fixed-width glyphs drawn as plain quads, no font art.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class FontRenderer {
    /** Every glyph advances this many pixels (5 of ink, 1 of spacing); a '\u00a7' code and its letter take none. */
    private final int glyphWidth = 6;

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += glyphWidth;
            }
        }
        return width;
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, false);
    }

    /** Draws the text (with a darker copy one pixel down-right for a shadow); returns the x after it. */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        // An alpha of 0 to 3 means none was given, so the colour is made opaque.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        if (Minecraft.isDisplayCreated()) {
            if (shadow) {
                drawGlyphs(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
            }
            drawGlyphs(text, x, y, color);
        }
        return x + func_78256_a(text) + (shadow ? 1 : 0);
    }

    private void drawGlyphs(String text, int x, int y, int color) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >>> 24) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        int cx = x;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7') {
                i++;
                continue;
            }
            if (c != ' ') {
                GL11.glVertex2f(cx, y);
                GL11.glVertex2f(cx, y + 7);
                GL11.glVertex2f(cx + 5, y + 7);
                GL11.glVertex2f(cx + 5, y);
            }
            cx += glyphWidth;
        }
        GL11.glEnd();
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
