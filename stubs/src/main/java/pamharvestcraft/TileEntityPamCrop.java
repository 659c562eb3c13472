package pamharvestcraft;

import net.minecraft.tileentity.TileEntity;

public class TileEntityPamCrop extends TileEntity {
    public boolean canGrow(boolean flag) { return false; }
    public int getGrowthStage() { return 0; }
    public void setCropID(int id) {}
}
