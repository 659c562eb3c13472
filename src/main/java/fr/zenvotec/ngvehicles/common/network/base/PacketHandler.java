/*
 * Decodes incoming custom payloads by reading a leading int id and routing on it. Low negative ids
 * select a PacketCallbacks constant, and non-negative ids select a registered message class, which
 * is instantiated and passed with the remaining bytes to NGVehicles.proxy. Any exception raised
 * while routing or handling is printed and swallowed, so one bad packet does not break the
 * connection.
 */
package fr.zenvotec.ngvehicles.common.network.base;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.google.gson.internal.UnsafeAllocator;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import fr.zenvotec.ngvehicles.NGVehicles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketHandler implements IPacketHandler {

    @Override
    public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
    	EntityPlayer entityPlayer = (EntityPlayer) player;
		ByteArrayDataInput data = ByteStreams.newDataInput(packet.field_73629_c);

		// Ranges: below -50 is a callback, so -98 gives ordinal 2. From -50 to -1 is dropped
		// silently. From 0 to packetList.size() - 1 picks a class. Anything larger only logs an
		// error.
		int packetID = data.readInt();
		try {
			if (packetID < -50) {
				PacketCallbacks callback = PacketCallbacks.values()[packetID + 100];
				callback.handleCallback(entityPlayer, data);
			}
			else if (packetID < 0)
				return;
			else if (PacketRegistry.INSTANCE.packetList.size() > packetID) {
				// UnsafeAllocator builds the object without running a constructor or field
				// initializer, so message classes need no no-arg constructor and fromBytes must
				// set every field their handlers read.
				IPacket packetInstance = (IPacket) UnsafeAllocator.create().newInstance(PacketRegistry.INSTANCE.packetList.get(packetID));
				NGVehicles.proxy.handlePacket(data, packetInstance, entityPlayer);
			}
			else
				System.err.println("[NGElectricity] Invalid packet received! THIS IS A CRITICAL ERROR! ID: " + packetID);
		} catch (Exception oops) {
			oops.printStackTrace();
		}
    }
}
