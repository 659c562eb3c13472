// Stand-in for Minecraft 1.6.4's ServerConfigurationManager (net.minecraft.server.management.ServerConfigurationManager): the logged-in players and the operators.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayerMP;

public class ServerConfigurationManager {
    private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
    /** Operators' names. */
    public final Set<String> ops = new HashSet<String>();

    /** A player logs in. */
    public void addPlayer(EntityPlayerMP player) {
        this.players.add(player);
    }

    /** getPlayerForUsername: case-insensitive, as 1.6.4 matches names. */
    public EntityPlayerMP func_72361_f(String name) {
        for (EntityPlayerMP player : this.players) {
            if (player.field_71092_bJ.equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** getAllUsernames */
    public String[] func_72369_d() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = this.players.get(i).field_71092_bJ;
        }
        return names;
    }
}
