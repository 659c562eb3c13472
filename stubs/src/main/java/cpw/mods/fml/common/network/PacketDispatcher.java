package cpw.mods.fml.common.network;

import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    public static Packet250CustomPayload getPacket(String channel, byte[] data) { return null; }
    public static void sendPacketToAllAround(double X, double Y, double Z, double range, int dimensionId, Packet packet) {}
    public static void sendPacketToAllPlayers(Packet packet) {}
    public static void sendPacketToPlayer(Packet packet, Player player) {}
    public static void sendPacketToServer(Packet packet) {}
}
