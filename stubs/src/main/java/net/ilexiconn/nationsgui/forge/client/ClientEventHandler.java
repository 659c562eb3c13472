// Stand-in for NationsGUI's client event handler: only the GUI style it holds.
package net.ilexiconn.nationsgui.forge.client;

import net.ilexiconn.nationsgui.forge.client.gui.modern.Style;

public class ClientEventHandler {
    public static Style STYLE = new Style();
}
