package net.ilexiconn.nationsgui.forge.server;


public class ServerUtils {
    public static void addFactionResearchValue(String player, String key, int value) {}
    public static int getCountryResearchLevel(String player, String domain) { return 0; }
}
