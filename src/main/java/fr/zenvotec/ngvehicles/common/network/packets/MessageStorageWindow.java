/*
 * Server-to-client message carrying a window id and an entity id string, which the client hands to
 * the proxy's openStorageWindow. The int is written before the UTF string, and fromBytes reads
 * them back in that same order, so the two methods must be kept in step.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;

import net.minecraft.entity.player.EntityPlayer;

public class MessageStorageWindow implements IPacket, IClientPacket {

	private int windowId;
	private String entityId;

	public MessageStorageWindow(int windowId, String entityId)
	{
		this.windowId = windowId;
		this.entityId = entityId;
	}
	
	@Override
	public void toBytes(ByteArrayDataOutput buf) {
		buf.writeInt(this.windowId);
		buf.writeUTF(this.entityId);
	}

	@Override
	public void fromBytes(ByteArrayDataInput buf) {
		this.windowId = buf.readInt();
		this.entityId = buf.readUTF();
	}

	@Override
	public void handleClientPacket(EntityPlayer player) {
		NGVehicles.proxy.openStorageWindow(this.entityId, this.windowId);
	}

}
