package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntitySpecialRenderer {
    public TileEntitySpecialRenderer() {}
    public abstract void func_76894_a(TileEntity p0, double p1, double p2, double p3, float p4);
}
