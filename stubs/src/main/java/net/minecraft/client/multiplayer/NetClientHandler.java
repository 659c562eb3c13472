// Stand-in for Minecraft 1.6.4's NetClientHandler (net.minecraft.client.multiplayer.NetClientHandler): only the tab list, empty until a run fills it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiPlayerInfo;

public class NetClientHandler {
    public List<GuiPlayerInfo> field_72559_c = new ArrayList<GuiPlayerInfo>();
}
