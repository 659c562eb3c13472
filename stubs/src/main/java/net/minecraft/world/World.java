package net.minecraft.world;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.storage.WorldInfo;

public abstract class World {
    public boolean field_72995_K;
    public List field_72996_f;
    public List field_73010_i;
    public WorldProvider field_73011_w;
    public TileEntity func_72796_p(int p0, int p1, int p2) { return null; }
    public int func_72798_a(int p0, int p1, int p2) { return 0; }
    public int func_72805_g(int p0, int p1, int p2) { return 0; }
    public boolean func_72838_d(Entity p0) { return false; }
    public List func_72839_b(Entity p0, AxisAlignedBB p1) { return null; }
    public WorldInfo func_72912_H() { return null; }
    public boolean func_72921_c(int p0, int p1, int p2, int p3, int p4) { return false; }
    public Entity func_73045_a(int p0) { return null; }
    public boolean func_94571_i(int p0, int p1, int p2) { return false; }
    public boolean func_94575_c(int p0, int p1, int p2, int p3) { return false; }
}
