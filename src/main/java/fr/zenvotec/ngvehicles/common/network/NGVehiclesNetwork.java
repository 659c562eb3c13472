/*
 * Handles the mod's outgoing network traffic. Building an instance registers fourteen message
 * classes with PacketRegistry.INSTANCE. Each send method turns an IPacket into a wire packet with
 * PacketRegistry.INSTANCE.generatePacket and hands it to FML's PacketDispatcher, addressed to one
 * player, the server, players near a point, or everyone. TargetPoint bundles the area used in the
 * nearby case.
 */
package fr.zenvotec.ngvehicles.common.network;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.PacketRegistry;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAltitude;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageCapability;
import fr.zenvotec.ngvehicles.common.network.packets.MessageFlaps;
import fr.zenvotec.ngvehicles.common.network.packets.MessageHorn;
import fr.zenvotec.ngvehicles.common.network.packets.MessageJackScan;
import fr.zenvotec.ngvehicles.common.network.packets.MessageOpenStorage;
import fr.zenvotec.ngvehicles.common.network.packets.MessageOpenVehicleInventory;
import fr.zenvotec.ngvehicles.common.network.packets.MessageStorageWindow;
import fr.zenvotec.ngvehicles.common.network.packets.MessageSyncInventory;
import fr.zenvotec.ngvehicles.common.network.packets.MessageTurnAngle;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleGui;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleInventory;
import fr.zenvotec.ngvehicles.common.network.packets.MessageWorkstationCraft;

import net.minecraft.entity.player.EntityPlayerMP;

public class NGVehiclesNetwork {
	
	/**
	 * Immutable area for sendToAllAround: players in the given dimension who are within range of
	 * (x, y, z) receive the packet.
	 */
	public static class TargetPoint {

		public final double x;
		public final double y;
		public final double z;
		public final double range;
		public final int dimension;
		
		public TargetPoint(int dimension, double x, double y, double z, double range) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.range = range;
			this.dimension = dimension;
		}
		
	}

	/**
	 * Registration is tied to construction, so this object must exist before any of the listed
	 * message classes go through PacketRegistry.
	 */
	public NGVehiclesNetwork() {
		this.registerPackets();
	}
	
	/**
	 * PacketHandler resolves received ids through PacketRegistry.INSTANCE.packetList, so adding,
	 * removing or reordering calls here changes what that registry holds.
	 */
	private void registerPackets() {
		PacketRegistry.INSTANCE.registerPacket(MessageAltitude.class);
		PacketRegistry.INSTANCE.registerPacket(MessageFlaps.class);
		PacketRegistry.INSTANCE.registerPacket(MessageHorn.class);
		PacketRegistry.INSTANCE.registerPacket(MessageCapability.class);
		PacketRegistry.INSTANCE.registerPacket(MessageOpenStorage.class);
		PacketRegistry.INSTANCE.registerPacket(MessageTurnAngle.class);
		PacketRegistry.INSTANCE.registerPacket(MessageJackScan.class);
		PacketRegistry.INSTANCE.registerPacket(MessageWorkstationCraft.class);
		PacketRegistry.INSTANCE.registerPacket(MessageVehicleGui.class);
		PacketRegistry.INSTANCE.registerPacket(MessageStorageWindow.class);
		PacketRegistry.INSTANCE.registerPacket(MessageSyncInventory.class);
		PacketRegistry.INSTANCE.registerPacket(MessageAttachTrailer.class);
		PacketRegistry.INSTANCE.registerPacket(MessageVehicleInventory.class);
		PacketRegistry.INSTANCE.registerPacket(MessageOpenVehicleInventory.class);
	}
	
	public void sendTo(IPacket packet, EntityPlayerMP player) {
		// The cast relies on the server player object also implementing FML's Player interface,
		// which is the type the dispatcher takes.
		PacketDispatcher.sendPacketToPlayer(PacketRegistry.INSTANCE.generatePacket(packet), (Player) player);
	}
	
	public void sendToServer(IPacket packet) {
		PacketDispatcher.sendPacketToServer(PacketRegistry.INSTANCE.generatePacket(packet));
	}
	
	public void sendToAllAround(IPacket packet, TargetPoint point) {
		// The constructor of TargetPoint takes dimension first, but here dimension goes last,
		// after range, matching PacketDispatcher's parameter order.
		PacketDispatcher.sendPacketToAllAround(point.x, point.y, point.z, point.range, point.dimension, PacketRegistry.INSTANCE.generatePacket(packet));
	}
	
	public void sendToAll(IPacket packet) {
		PacketDispatcher.sendPacketToAllPlayers(PacketRegistry.INSTANCE.generatePacket(packet));
	}
}
