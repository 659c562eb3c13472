package net.minecraft.tileentity;

import net.minecraft.world.World;

public class TileEntity {
    public int field_70327_n;
    public int field_70329_l;
    public int field_70330_m;
    public World func_70314_l() { return null; }
}
