package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.gui.GuiPlayerInfo;

public class NetClientHandler {
    public List<GuiPlayerInfo> field_72559_c;
}
