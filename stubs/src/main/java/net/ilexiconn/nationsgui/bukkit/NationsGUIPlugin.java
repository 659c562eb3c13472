// Stand-in for the NationsGUI Bukkit plugin (class name assumed): the two methods the mod finds by reflection, on NationsGUI's in-memory data.
package net.ilexiconn.nationsgui.bukkit;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import org.bukkit.plugin.Plugin;

public class NationsGUIPlugin implements Plugin {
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
}
