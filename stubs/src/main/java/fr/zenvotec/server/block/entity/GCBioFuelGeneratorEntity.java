// Stand-in for the maker's bio-fuel generator tile: takes any cereal up to MAX_QTE units.
package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class GCBioFuelGeneratorEntity extends TileEntity {
    public static int MAX_QTE = 1000;
    public int quantity;

    /** Adds as much of amount as there is room for, and returns what was added. */
    public int addQuantity(int amount) {
        int added = Math.max(0, Math.min(amount, MAX_QTE - this.quantity));
        this.quantity += added;
        return added;
    }
}
