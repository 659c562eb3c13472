// Stand-in for the NationsGUI Bukkit plugin (class name assumed): the methods the mod finds by reflection, on NationsGUI's in-memory data.
package net.ilexiconn.nationsgui.bukkit;

import java.util.HashMap;
import java.util.Map;
import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.ilexiconn.nationsgui.forge.server.ServerUtils;
import org.bukkit.plugin.Plugin;

public class NationsGUIPlugin implements Plugin {
    /** Enterprise of each player; a player without one is in no enterprise. */
    public static final Map<String, String> PLAYER_ENTERPRISE = new HashMap<String, String>();

    @Override
    public String getName() {
        return "NationsGUI";
    }

    /** Whether the player's vehicle (named vehicle) may hurt others. */
    public boolean canPlayerAttackWhenInVehicle(String player, String vehicle) {
        return NationsGUI.canPlayerAttackWhenInVehicle(player);
    }

    public static void addSkinToPlayer(String player, String skin) {
        NationsGUI.addSkin(player, skin);
    }

    public boolean arePlayersInSameEnterprise(String player, String other) {
        String enterprise = PLAYER_ENTERPRISE.get(player);
        return enterprise != null && enterprise.equals(PLAYER_ENTERPRISE.get(other));
    }

    /** A player's faction is its country. */
    public boolean arePlayersInSameFaction(String player, String other) {
        String country = ServerUtils.PLAYER_COUNTRY.get(player);
        return country != null && country.equals(ServerUtils.PLAYER_COUNTRY.get(other));
    }
}
