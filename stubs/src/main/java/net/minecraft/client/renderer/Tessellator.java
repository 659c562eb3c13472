// Stand-in for Minecraft 1.6.4's Tessellator (net.minecraft.client.renderer.Tessellator): gathers vertices and draws them in immediate-mode GL when a window exists.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static Tessellator field_78398_a = new Tessellator();

    private final List<double[]> vertices = new ArrayList<double[]>();
    private int drawMode;
    private boolean isDrawing;
    private boolean hasTexture;
    private boolean hasColor;
    private double u;
    private double v;
    private float red;
    private float green;
    private float blue;

    /** startDrawing with a GL primitive mode. */
    public void func_78371_b(int mode) {
        if (isDrawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        isDrawing = true;
        drawMode = mode;
        vertices.clear();
        hasTexture = false;
        hasColor = false;
    }

    public void func_78382_b() {
        func_78371_b(GL11.GL_QUADS);
    }

    /** addVertexWithUV. */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        hasTexture = true;
        this.u = u;
        this.v = v;
        func_78377_a(x, y, z);
    }

    /** addVertex, with the current texture coordinates and colour. */
    public void func_78377_a(double x, double y, double z) {
        vertices.add(new double[] {x, y, z, u, v, red, green, blue});
    }

    /** setColorOpaque_F. */
    public void func_78386_a(float r, float g, float b) {
        hasColor = true;
        red = r;
        green = g;
        blue = b;
    }

    /** draw: sends the vertices to GL (only with a window) and returns how many there were. */
    public int func_78381_a() {
        if (!isDrawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        isDrawing = false;
        int count = vertices.size();
        if (Minecraft.isDisplayCreated()) {
            GL11.glBegin(drawMode);
            for (double[] vertex : vertices) {
                if (hasColor) {
                    GL11.glColor3f((float) vertex[5], (float) vertex[6], (float) vertex[7]);
                }
                if (hasTexture) {
                    GL11.glTexCoord2d(vertex[3], vertex[4]);
                }
                GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
            }
            GL11.glEnd();
        }
        vertices.clear();
        return count;
    }
}
