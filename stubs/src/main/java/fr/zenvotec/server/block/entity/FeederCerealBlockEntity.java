package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class FeederCerealBlockEntity extends TileEntity {
    public static int MAX_QTE;
    public int quantity;
    public int addQuantity(int amount) { return 0; }
    public int getItemId() { return 0; }
    public void setCerealType(int itemId) {}
}
