// Stand-in for FML 1.6.4's NetworkRegistry: the mods' GUI handlers and packet handlers, and openGui.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;

public class NetworkRegistry {
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();
    final Map<String, IPacketHandler> packetHandlers = new HashMap<String, IPacketHandler>();

    public static NetworkRegistry instance() {
        return INSTANCE;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public void registerChannel(IPacketHandler handler, String channel) {
        packetHandlers.put(channel, handler);
    }

    /**
     * As FML does: for a server player the server container opens with the player's next window id, the client
     * is told to open the matching screen with that id, and the container sends its stacks; a client player opens
     * only its screen.
     */
    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null) {
            return;
        }
        if (player instanceof EntityPlayerMP) {
            Object container = handler.getServerGuiElement(id, player, world, x, y, z);
            if (!(container instanceof Container)) {
                return;
            }
            EntityPlayerMP playerMP = (EntityPlayerMP) player;
            playerMP.func_71053_j();
            playerMP.func_71117_bO();
            playerMP.field_71070_bA = (Container) container;
            playerMP.field_71070_bA.field_75152_c = playerMP.field_71139_cq;
            Launch host = Launch.current;
            if (host != null && host.clientPlayer != null
                    && openClientGui(handler, id, host.clientPlayer, host.clientWorld, x, y, z) instanceof GuiContainer) {
                host.clientPlayer.field_71070_bA.field_75152_c = playerMP.field_71139_cq;
            }
            playerMP.field_71070_bA.func_75132_a(playerMP);
        } else {
            openClientGui(handler, id, player, world, x, y, z);
        }
    }

    private Object openClientGui(IGuiHandler handler, int id, EntityPlayer player, World world, int x, int y, int z) {
        Object gui = handler.getClientGuiElement(id, player, world, x, y, z);
        if (gui instanceof GuiScreen) {
            Minecraft.func_71410_x().func_71373_a((GuiScreen) gui);
        }
        return gui;
    }
}
