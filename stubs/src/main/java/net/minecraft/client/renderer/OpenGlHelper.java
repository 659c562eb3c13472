// Stand-in for Minecraft 1.6.4's OpenGlHelper (net.minecraft.client.renderer.OpenGlHelper): texture-unit switches through GL13 when a window exists.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL13;

public class OpenGlHelper {
    public static int field_77476_b = GL13.GL_TEXTURE1;
    public static int field_77478_a = GL13.GL_TEXTURE0;

    /** setActiveTexture. */
    public static void func_77473_a(int unit) {
        if (Minecraft.isDisplayCreated()) {
            GL13.glActiveTexture(unit);
        }
    }

    /** setLightmapTextureCoords: the lightmap unit's texture coordinates (brightness). */
    public static void func_77475_a(int unit, float u, float v) {
        if (Minecraft.isDisplayCreated()) {
            GL13.glMultiTexCoord2f(unit, u, v);
        }
    }
}
