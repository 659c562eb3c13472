// Stand-in for Minecraft 1.6.4's TileEntitySpecialRenderer (net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer): the base of a tile entity renderer.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    public TileEntitySpecialRenderer() {}

    /** renderTileEntityAt, at the camera-relative position. */
    public abstract void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks);

    /** setTileEntityRenderer: nothing here reads the renderer back. */
    public void func_76893_a(TileEntityRenderer renderer) {
    }
}
