package fr.zenvotec.ngvehicles.common.tiles;

import net.minecraft.tileentity.TileEntity;

/**
 * Marks a workstation block. The facing lives in the block's metadata and crafting goes through
 * MessageWorkstationCraft, so the tile holds nothing of its own.
 */
public class TileEntityWorkstation extends TileEntity {
}
