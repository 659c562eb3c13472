// Stand-in for Minecraft 1.6.4's TextureManager (net.minecraft.client.renderer.texture.TextureManager): binds classpath PNGs, or a blank texture where the art is absent.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    /** The sheet that item and block icons are drawn from. */
    public static ResourceLocation ITEMS_ATLAS = new ResourceLocation("textures/atlas/items.png");

    private final Map<String, Integer> textures = new HashMap<String, Integer>();

    /**
     * bindTexture: loads "assets/&lt;domain&gt;/&lt;path&gt;" from the classpath the first time (a blank white
     * texture if it is not there) and binds it. Only with a window; otherwise nothing happens.
     */
    public void func_110577_a(ResourceLocation location) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        String key = location.func_110624_b() + ":" + location.func_110623_a();
        Integer id = textures.get(key);
        if (id == null) {
            id = upload(load("/assets/" + location.func_110624_b() + "/" + location.func_110623_a()));
            textures.put(key, id);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    private static BufferedImage load(String path) {
        InputStream in = TextureManager.class.getResourceAsStream(path);
        if (in != null) {
            try {
                BufferedImage image = ImageIO.read(in);
                if (image != null) {
                    return image;
                }
            } catch (IOException e) {
                // A file that cannot be read draws blank, like a missing one.
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                blank.setRGB(x, y, 0xFFFFFFFF);
            }
        }
        return blank;
    }

    private static int upload(BufferedImage image) {
        int w = image.getWidth();
        int h = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(w * h * 4);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return id;
    }

    /** Forgets the uploaded textures when the window (and its GL context) goes away. */
    public void releaseTextures() {
        for (int id : textures.values()) {
            GL11.glDeleteTextures(id);
        }
        textures.clear();
    }
}
