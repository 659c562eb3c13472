// Stand-in for NationsGUI's client skin manager: answers from the skins owned in NationsGUI's in-memory data.
package net.ilexiconn.nationsgui.forge.client.itemskin;

import net.ilexiconn.nationsgui.forge.NationsGUI;

public class SkinManager {
    public boolean playerHasSkin(String player, AbstractSkin skin) {
        return NationsGUI.playerHasSkin(player, skin.getId());
    }
}
