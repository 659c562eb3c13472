// Stand-in for NationsGUI's AbstractSkin: a skin known by its id, such as "vehicles_tractor_blue".
package net.ilexiconn.nationsgui.forge.client.itemskin;

public abstract class AbstractSkin {
    private final String id;

    protected AbstractSkin(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
