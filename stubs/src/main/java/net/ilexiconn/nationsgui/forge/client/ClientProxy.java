// Stand-in for NationsGUI's client proxy: the skin manager and the name of the server the client plays on (set by whoever runs the client).
package net.ilexiconn.nationsgui.forge.client;

import net.ilexiconn.nationsgui.forge.client.itemskin.SkinManager;

public class ClientProxy {
    public static SkinManager SKIN_MANAGER = new SkinManager();
    public static String currentServerName;
}
