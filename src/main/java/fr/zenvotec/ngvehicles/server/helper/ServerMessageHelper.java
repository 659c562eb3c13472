/*
 * Sends a chat message to the online player whose name matches owner, finding that player through
 * the server configuration manager.
 */
package fr.zenvotec.ngvehicles.server.helper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatMessageComponent;

public class ServerMessageHelper {

    public static void sendMessageToEntityFromName(String owner, String message) {
        ServerConfigurationManager config = MinecraftServer.func_71276_C().func_71203_ab();

        // Names are compared case-sensitively with equals, so if no name matches, or owner is
        // null, nothing is sent.
        for (String name : config.func_72369_d()) {
            if (name.equals(owner)) {
                EntityPlayer player = config.func_72361_f(owner);

                // A null lookup result means no message.
                if (player != null) {
                    player.func_70006_a(ChatMessageComponent.func_111066_d(message));
                }
            }
        }
    }
}
