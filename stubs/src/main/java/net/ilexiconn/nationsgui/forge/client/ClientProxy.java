package net.ilexiconn.nationsgui.forge.client;

import net.ilexiconn.nationsgui.forge.client.itemskin.SkinManager;

public class ClientProxy {
    public static net.ilexiconn.nationsgui.forge.client.itemskin.SkinManager SKIN_MANAGER;
    public static String currentServerName;
}
