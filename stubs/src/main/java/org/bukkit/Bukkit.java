// Stand-in for Bukkit's Bukkit class: the server's plugin manager, holding the NationsGUI plugin as the server the mod runs on does.
package org.bukkit;

import net.ilexiconn.nationsgui.bukkit.NationsGUIPlugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public class Bukkit {
    private static final SimplePluginManager PLUGIN_MANAGER = new SimplePluginManager();

    static {
        PLUGIN_MANAGER.addPlugin(new NationsGUIPlugin());
    }

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }
}
