package net.ilexiconn.nationsgui.forge.client.gui.faction;

import net.minecraft.client.gui.GuiScreen;

public class ModalGui extends GuiScreen {
    public GuiScreen guiFrom;
    public int guiLeft;
    public int guiTop;
    public ModalGui(GuiScreen guiFrom) {}
    protected ModalGui() {}
}
