package net.ilexiconn.nationsgui.forge.client;

import net.ilexiconn.nationsgui.forge.client.gui.modern.Style;

public class ClientEventHandler {
    public static net.ilexiconn.nationsgui.forge.client.gui.modern.Style STYLE;
}
