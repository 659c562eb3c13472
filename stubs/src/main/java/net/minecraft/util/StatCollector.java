// Stand-in for Minecraft 1.6.4's StatCollector (net.minecraft.util.StatCollector): no language files, so a key stands for itself.
package net.minecraft.util;

public class StatCollector {
    public static String func_74838_a(String key) {
        return key;
    }
}
