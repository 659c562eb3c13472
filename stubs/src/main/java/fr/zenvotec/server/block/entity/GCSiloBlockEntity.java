// Stand-in for the maker's grain silo tile: holds one cereal, by item id, up to MAX_QTE units.
package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class GCSiloBlockEntity extends TileEntity {
    public static int MAX_QTE = 10000;
    public int quantity;
    private int itemId;

    /** Adds as much of amount as there is room for, and returns what was added. */
    public int addQuantity(int amount) {
        int added = Math.max(0, Math.min(amount, MAX_QTE - this.quantity));
        this.quantity += added;
        return added;
    }

    /** Takes up to amount, and returns what was taken; an emptied silo holds no cereal any more. */
    public int withdrawQuantity(int amount) {
        int taken = Math.max(0, Math.min(amount, this.quantity));
        this.quantity -= taken;
        if (this.quantity == 0) {
            this.itemId = 0;
        }
        return taken;
    }

    public int getItemId() {
        return this.itemId;
    }

    public void setCerealType(int itemId) {
        this.itemId = itemId;
    }
}
