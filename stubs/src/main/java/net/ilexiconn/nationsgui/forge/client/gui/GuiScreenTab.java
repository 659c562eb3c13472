package net.ilexiconn.nationsgui.forge.client.gui;

import net.minecraft.client.gui.GuiScreen;

public interface GuiScreenTab {
    void call();
    Class<? extends GuiScreen> getClassReferent();
}
