// Stand-in for Pam's HarvestCraft crop tile: which crop grows in the shared crop block, and its growth stage (0 to 2, ripe at 2).
package pamharvestcraft;

import net.minecraft.tileentity.TileEntity;

public class TileEntityPamCrop extends TileEntity {
    public static final int RIPE_STAGE = 2;
    private int cropID;
    private int growthStage;

    public void setCropID(int id) {
        this.cropID = id;
    }

    public int getCropID() {
        return this.cropID;
    }

    public int getGrowthStage() {
        return this.growthStage;
    }

    public void setGrowthStage(int stage) {
        this.growthStage = Math.max(0, Math.min(stage, RIPE_STAGE));
    }

    /** Whether the crop can still grow (it is not ripe yet). */
    public boolean canGrow(boolean flag) {
        return this.growthStage < RIPE_STAGE;
    }
}
