package net.ilexiconn.nationsgui.forge.client.itemskin;


public abstract class AbstractSkin {
}
