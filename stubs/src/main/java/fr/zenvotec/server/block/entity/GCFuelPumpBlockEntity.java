package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class GCFuelPumpBlockEntity extends TileEntity {
    public int storedFuel;
}
