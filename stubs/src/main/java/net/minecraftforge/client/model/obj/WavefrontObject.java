// Stand-in for Forge 1.6.4's WavefrontObject (net.minecraftforge.client.model.obj.WavefrontObject): the vertices, texture coordinates and faces of an .obj, in named groups, drawn in GL when a window exists.
package net.minecraftforge.client.model.obj;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.model.IModelCustom;
import org.lwjgl.opengl.GL11;

public class WavefrontObject implements IModelCustom {
    private final List<float[]> vertices = new ArrayList<float[]>();
    private final List<float[]> textureCoordinates = new ArrayList<float[]>();
    /** Each face is a list of {vertex index, texture index or -1}, in its group. */
    private final Map<String, List<int[][]>> groups = new LinkedHashMap<String, List<int[][]>>();
    private List<int[][]> currentGroup;

    /** One line of the file: v, vt, f and g/o are kept; other statements are ignored. */
    void readLine(String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] tokens = line.split("\\s+");
        if (tokens[0].equals("v")) {
            vertices.add(new float[] {Float.parseFloat(tokens[1]), Float.parseFloat(tokens[2]), Float.parseFloat(tokens[3])});
        } else if (tokens[0].equals("vt")) {
            textureCoordinates.add(new float[] {Float.parseFloat(tokens[1]), tokens.length > 2 ? 1.0F - Float.parseFloat(tokens[2]) : 0.0F});
        } else if (tokens[0].equals("g") || tokens[0].equals("o")) {
            currentGroup = group(tokens.length > 1 ? tokens[1] : "default");
        } else if (tokens[0].equals("f")) {
            // Any number of corners is accepted here; Forge's loader takes only triangle and quad
            // faces and rejects others.
            int[][] face = new int[tokens.length - 1][];
            for (int i = 1; i < tokens.length; i++) {
                String[] parts = tokens[i].split("/");
                int texture = parts.length > 1 && !parts[1].isEmpty() ? Integer.parseInt(parts[1]) - 1 : -1;
                face[i - 1] = new int[] {Integer.parseInt(parts[0]) - 1, texture};
            }
            if (currentGroup == null) {
                currentGroup = group("default");
            }
            currentGroup.add(face);
        }
    }

    private List<int[][]> group(String name) {
        List<int[][]> faces = groups.get(name);
        if (faces == null) {
            faces = new ArrayList<int[][]>();
            groups.put(name, faces);
        }
        return faces;
    }

    public void renderAll() {
        for (List<int[][]> faces : groups.values()) {
            draw(faces);
        }
    }

    private void draw(List<int[][]> faces) {
        // Without a window this stub draws nothing; Forge always issues the drawing calls.
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        for (int[][] face : faces) {
            // Immediate-mode GL with no normal; Forge draws through the Tessellator and sets each
            // face's normal.
            GL11.glBegin(face.length == 3 ? GL11.GL_TRIANGLES : GL11.GL_POLYGON);
            for (int[] corner : face) {
                if (corner[1] >= 0) {
                    float[] uv = textureCoordinates.get(corner[1]);
                    GL11.glTexCoord2f(uv[0], uv[1]);
                }
                float[] v = vertices.get(corner[0]);
                GL11.glVertex3f(v[0], v[1], v[2]);
            }
            GL11.glEnd();
        }
    }
}
