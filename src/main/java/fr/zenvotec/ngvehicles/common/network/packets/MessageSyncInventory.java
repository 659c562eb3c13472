/*
 * Server-to-client message that snapshots a StorageInventory as NBT and replays it on the client
 * through the proxy's syncStorageInventory, keyed by an entity id string. The snapshot is taken in
 * the constructor, so inventory changes made after the message is built are not carried.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.utils.ByteBufUtils;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class MessageSyncInventory implements IPacket, IClientPacket {

	private String entityId;
	private NBTTagCompound tagCompound;
	
	public MessageSyncInventory(String entityId, StorageInventory storageInventory)
	{
		this.entityId = entityId;
		this.tagCompound = storageInventory.writeToNBT();
	}
	
	@Override
	public void toBytes(ByteArrayDataOutput buf) {
		buf.writeUTF(this.entityId);
		// The tag goes after the UTF id, and fromBytes reads in that same order.
		ByteBufUtils.writeTag(buf, this.tagCompound);
	}

	@Override
	public void fromBytes(ByteArrayDataInput buf) {
		this.entityId = buf.readUTF();
		this.tagCompound = ByteBufUtils.readTag(buf);
	}

	@Override
	public void handleClientPacket(EntityPlayer player) {
		NGVehicles.proxy.syncStorageInventory(this.entityId, this.tagCompound);
	}

}
