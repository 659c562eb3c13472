// Stand-in for NationsGUI's GuiScreenTab: a tab of a tabbed screen, opened by call().
package net.ilexiconn.nationsgui.forge.client.gui;

import net.minecraft.client.gui.GuiScreen;

public interface GuiScreenTab {
    void call();
    Class<? extends GuiScreen> getClassReferent();
}
