// Stand-in for FML 1.6.4's TickType: which loop a tick handler runs in.
package cpw.mods.fml.common;

public enum TickType {
    RENDER, CLIENT, SERVER, PLAYER, WORLD;
}
