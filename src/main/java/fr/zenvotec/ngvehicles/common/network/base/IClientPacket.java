/*
 * Hook a message runs when handled on the client; SideOnly keeps it client-only.
 */
package fr.zenvotec.ngvehicles.common.network.base;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;

public interface IClientPacket {

    @SideOnly(Side.CLIENT)
    void handleClientPacket(EntityPlayer player);
}
