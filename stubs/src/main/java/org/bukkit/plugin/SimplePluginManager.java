// Stand-in for Bukkit's SimplePluginManager: the loaded plugins by name; a test may add or remove one.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class SimplePluginManager implements PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<String, Plugin>();

    public void addPlugin(Plugin plugin) {
        this.plugins.put(plugin.getName(), plugin);
    }

    public Plugin removePlugin(String name) {
        return this.plugins.remove(name);
    }

    @Override
    public Plugin getPlugin(String name) {
        return this.plugins.get(name);
    }
}
