// Stand-in for Bukkit's PluginManager: finds a loaded plugin by name.
package org.bukkit.plugin;

public interface PluginManager {
    Plugin getPlugin(String name);
}
