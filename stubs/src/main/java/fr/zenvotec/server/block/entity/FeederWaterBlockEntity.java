package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class FeederWaterBlockEntity extends TileEntity {
    public static int MAX_QTE;
    public int quantity;
}
