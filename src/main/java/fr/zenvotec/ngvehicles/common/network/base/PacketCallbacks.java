package fr.zenvotec.ngvehicles.common.network.base;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Callbacks share the "ngvehicles" channel with registered packets and are told apart by a
 * negative leading int.
 */
public enum PacketCallbacks {

	EXAMPLE {
		public void handleCallback(EntityPlayer player, ByteArrayDataInput data) {}
	};

	public abstract void handleCallback(EntityPlayer player, ByteArrayDataInput data);

	public void send(String... extra) {
		ByteArrayDataOutput data = ByteStreams.newDataOutput();
		// For ordinals below 50 this id is below -50, where PacketHandler takes it back as
		// ordinal id + 100, so it can never equal the index of a registered packet.
		data.writeInt(this.ordinal() - 100);
		// The count goes first so the receiver knows how many UTF strings follow.
		data.writeInt(extra.length);
		
		for (String s : extra)
			data.writeUTF(s);
        
        PacketDispatcher.sendPacketToServer(PacketDispatcher.getPacket("ngvehicles", data.toByteArray()));
    }
}
