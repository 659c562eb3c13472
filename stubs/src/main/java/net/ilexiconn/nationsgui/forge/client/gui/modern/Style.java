package net.ilexiconn.nationsgui.forge.client.gui.modern;


public class Style {
    public void bindTexture(String name) {}
}
