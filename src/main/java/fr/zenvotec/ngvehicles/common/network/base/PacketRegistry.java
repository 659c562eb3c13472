package fr.zenvotec.ngvehicles.common.network.base;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.packet.Packet250CustomPayload;

/**
 * Numbers the packet classes in registration order. A payload on the "ngvehicles" channel is the
 * class's index in packetList followed by the packet's own bytes, which PacketHandler reads back.
 */
public class PacketRegistry {

    public static final PacketRegistry INSTANCE = new PacketRegistry();

    public final List<Class<? extends IPacket>> packetList = new ArrayList<Class<? extends IPacket>>();

    /**
     * A class registered twice keeps its first index.
     */
    public void registerPacket(Class<? extends IPacket> clazz) {
        if (!packetList.contains(clazz))
            packetList.add(clazz);
    }

    public Packet250CustomPayload generatePacket(IPacket packet) {
        ByteArrayDataOutput data = ByteStreams.newDataOutput();
        data.writeInt(packetList.indexOf(packet.getClass()));
        packet.toBytes(data);
        return PacketDispatcher.getPacket("ngvehicles", data.toByteArray());
    }
}
