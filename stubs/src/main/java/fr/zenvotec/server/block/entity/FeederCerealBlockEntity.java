// Stand-in for the maker's cereal feeder tile: holds one cereal, by item id, up to MAX_QTE units.
package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class FeederCerealBlockEntity extends TileEntity {
    public static int MAX_QTE = 1000;
    public int quantity;
    private int itemId;

    /** Adds as much of amount as there is room for, and returns what was added. */
    public int addQuantity(int amount) {
        int added = Math.max(0, Math.min(amount, MAX_QTE - this.quantity));
        this.quantity += added;
        return added;
    }

    public int getItemId() {
        return this.itemId;
    }

    public void setCerealType(int itemId) {
        this.itemId = itemId;
    }
}
