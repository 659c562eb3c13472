// Stand-in for Galacticraft Edora's snow extractor tile: stores the snow it is given up to its limit.
package micdoodle8.mods.galacticraft.edora.common.tile;

import net.minecraft.tileentity.TileEntity;

public class GCEdoraTileEntitySnowExtractor extends TileEntity {
    public float maxSnow = 5000F;
    public float storedSnow;

    /** Takes as much of amount as there is room for, and returns what it took. */
    public float addSnow(float amount) {
        float taken = Math.max(0F, Math.min(amount, this.maxSnow - this.storedSnow));
        this.storedSnow += taken;
        return taken;
    }

    public float getStoredSnow() {
        return this.storedSnow;
    }
}
