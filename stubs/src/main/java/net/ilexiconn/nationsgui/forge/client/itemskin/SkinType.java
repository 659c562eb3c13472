// Stand-in for NationsGUI's SkinType: each kind of skin with the skins registered for it (by a test or a run).
package net.ilexiconn.nationsgui.forge.client.itemskin;

import java.util.ArrayList;
import java.util.List;

public enum SkinType {
    ENTITY;

    private final List<AbstractSkin> skins = new ArrayList<AbstractSkin>();

    public List<AbstractSkin> getSkins() {
        return this.skins;
    }
}
