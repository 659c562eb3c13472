// Stand-in for the maker's water feeder tile: its water quantity and limit, filled by the tank trailer.
package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class FeederWaterBlockEntity extends TileEntity {
    public static int MAX_QTE = 1000;
    public int quantity;
}
