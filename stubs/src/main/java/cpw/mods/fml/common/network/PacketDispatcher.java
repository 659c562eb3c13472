// Stand-in for FML 1.6.4's PacketDispatcher: payloads are serialised, queued and handed to the other
// side's packet handler with that side's player when the launcher runs that side's tick; the host's own
// packets to the client wait in the same queue, in their turn.
package cpw.mods.fml.common.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet250CustomPayload;

public class PacketDispatcher {
    private static final List<Object> toServer = new ArrayList<Object>();
    private static final List<Object> toClient = new ArrayList<Object>();

    public static Packet250CustomPayload getPacket(String channel, byte[] data) {
        return new Packet250CustomPayload(channel, data);
    }

    public static void sendPacketToAllAround(double X, double Y, double Z, double range, int dimensionId, Packet packet) {
        Launch host = Launch.current;
        if (host != null && host.clientPlayer != null && host.world.field_73011_w.field_76574_g == dimensionId) {
            double dx = host.player.field_70165_t - X, dy = host.player.field_70163_u - Y, dz = host.player.field_70161_v - Z;
            if (dx * dx + dy * dy + dz * dz < range * range) {
                queue(toClient, packet);
            }
        }
    }

    public static void sendPacketToAllPlayers(Packet packet) {
        queue(toClient, packet);
    }

    public static void sendPacketToPlayer(Packet packet, Player player) {
        queue(toClient, packet);
    }

    public static void sendPacketToServer(Packet packet) {
        queue(toServer, packet);
    }

    /** A host packet to the client, such as a window's stacks: run on the client's tick after what was sent before it. */
    public static synchronized void sendToClient(Runnable packet) {
        toClient.add(packet);
    }

    private static synchronized void queue(List<Object> queue, Packet packet) {
        Packet250CustomPayload payload = (Packet250CustomPayload) packet;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeUTF(payload.field_73630_a);
            out.writeShort(payload.field_73629_c.length);
            out.write(payload.field_73629_c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        queue.add(bytes.toByteArray());
    }

    /** Hands every queued payload for one side to its channel's handler; client payloads are dropped with no client. */
    public static void deliver(boolean client, EntityPlayer receiver) {
        List<Object> queue = client ? toClient : toServer;
        List<Object> pending;
        synchronized (PacketDispatcher.class) {
            pending = new ArrayList<Object>(queue);
            queue.clear();
        }
        if (receiver == null) {
            return;
        }
        for (Object raw : pending) {
            if (raw instanceof Runnable) {
                ((Runnable) raw).run();
                continue;
            }
            try {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) raw));
                String channel = in.readUTF();
                byte[] data = new byte[in.readShort()];
                in.readFully(data);
                IPacketHandler handler = NetworkRegistry.instance().packetHandlers.get(channel);
                if (handler != null) {
                    handler.onPacketData(null, new Packet250CustomPayload(channel, data), (Player) receiver);
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
