package net.ilexiconn.nationsgui.forge.client.itemskin;


public class SkinManager {
    public boolean playerHasSkin(String player, AbstractSkin skin) { return false; }
}
