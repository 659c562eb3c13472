package micdoodle8.mods.galacticraft.edora.common.tile;

import net.minecraft.tileentity.TileEntity;

public class GCEdoraTileEntitySnowExtractor extends TileEntity {
    public float addSnow(float amount) { return 0; }
    public float getStoredSnow() { return 0; }
}
