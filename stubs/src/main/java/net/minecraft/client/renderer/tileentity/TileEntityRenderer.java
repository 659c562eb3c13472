// Stand-in for Minecraft 1.6.4's TileEntityRenderer (net.minecraft.client.renderer.tileentity.TileEntityRenderer): the tile-entity-class-to-renderer map.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRenderer {
    public static TileEntityRenderer field_76963_a = new TileEntityRenderer();

    /** specialRendererMap: filled by ClientRegistry.bindTileEntitySpecialRenderer (and addRenderer). */
    public Map<Class<? extends TileEntity>, TileEntitySpecialRenderer> field_76966_m = new HashMap<Class<? extends TileEntity>, TileEntitySpecialRenderer>();

    public void addRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        field_76966_m.put(tileClass, renderer);
        renderer.func_76893_a(this);
    }

    /** The renderer of the tile's class or of its nearest superclass that has one. */
    private TileEntitySpecialRenderer getRenderer(TileEntity tile) {
        for (Class<?> c = tile.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            TileEntitySpecialRenderer renderer = field_76966_m.get(c);
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }

    /** Draws the tile with its renderer, if it has one, at the camera-relative position. */
    public void renderTileEntityAt(TileEntity tile, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer renderer = getRenderer(tile);
        if (renderer != null) {
            renderer.func_76894_a(tile, x, y, z, partialTicks);
        }
    }
}
