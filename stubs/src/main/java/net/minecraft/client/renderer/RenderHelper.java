// Stand-in for Minecraft 1.6.4's RenderHelper (net.minecraft.client.renderer.RenderHelper): switches a plain two-light setup on and off when a window exists.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;
import net.minecraft.client.Minecraft;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class RenderHelper {
    /** disableStandardItemLighting. */
    public static void func_74518_a() {
        // Without a window every GL call is skipped, where Minecraft issues them unconditionally.
        if (Minecraft.isDisplayCreated()) {
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_LIGHT0);
            GL11.glDisable(GL11.GL_LIGHT1);
            GL11.glDisable(GL11.GL_COLOR_MATERIAL);
        }
    }

    /** enableStandardItemLighting: two white lights from above, front and back. */
    public static void func_74519_b() {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_POSITION, buffer(0.2F, 1.0F, -0.7F, 0.0F));
        GL11.glLight(GL11.GL_LIGHT0, GL11.GL_DIFFUSE, buffer(0.6F, 0.6F, 0.6F, 1.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_POSITION, buffer(-0.2F, 1.0F, 0.7F, 0.0F));
        GL11.glLight(GL11.GL_LIGHT1, GL11.GL_DIFFUSE, buffer(0.6F, 0.6F, 0.6F, 1.0F));
        // Minecraft also zeroes each light's ambient and specular and switches to flat shading
        // here; this stub leaves those states unchanged.
        GL11.glLightModel(GL11.GL_LIGHT_MODEL_AMBIENT, buffer(0.4F, 0.4F, 0.4F, 1.0F));
    }

    /** enableGUIStandardItemLighting: the same lights, turned for items seen face on. */
    public static void func_74520_c() {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        GL11.glPushMatrix();
        GL11.glRotatef(-30.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(165.0F, 1.0F, 0.0F, 0.0F);
        func_74519_b();
        GL11.glPopMatrix();
    }

    private static FloatBuffer buffer(float a, float b, float c, float d) {
        FloatBuffer buffer = BufferUtils.createFloatBuffer(4);
        buffer.put(a).put(b).put(c).put(d).flip();
        return buffer;
    }
}
