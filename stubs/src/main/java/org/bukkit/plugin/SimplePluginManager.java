// Stand-in for Bukkit's SimplePluginManager: the loaded plugins by name; a test may add one.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class SimplePluginManager implements PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    public void addPlugin(Plugin plugin) {
        this.plugins.put(plugin.getName(), plugin);
    }

    @Override
    public Plugin getPlugin(String name) {
        return this.plugins.get(name);
    }
}
