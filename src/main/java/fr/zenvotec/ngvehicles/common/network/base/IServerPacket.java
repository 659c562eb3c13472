/*
 * Hook a message runs when handled on the server, receiving the associated player.
 */
package fr.zenvotec.ngvehicles.common.network.base;

import net.minecraft.entity.player.EntityPlayer;

public interface IServerPacket {

    void handleServerPacket(EntityPlayer player);
}
