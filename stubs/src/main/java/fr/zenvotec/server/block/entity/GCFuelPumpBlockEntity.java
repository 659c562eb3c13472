// Stand-in for the maker's fuel pump tile: the fuel it holds, drawn by the jerrycan.
package fr.zenvotec.server.block.entity;

import net.minecraft.tileentity.TileEntity;

public class GCFuelPumpBlockEntity extends TileEntity {
    public int storedFuel;
}
