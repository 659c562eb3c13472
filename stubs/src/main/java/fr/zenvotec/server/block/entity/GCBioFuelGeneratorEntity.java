package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class GCBioFuelGeneratorEntity extends TileEntity {
    public static int MAX_QTE;
    public int quantity;
    public int addQuantity(int amount) { return 0; }
}
