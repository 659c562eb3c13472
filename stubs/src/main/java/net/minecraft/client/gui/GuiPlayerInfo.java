package net.minecraft.client.gui;


public class GuiPlayerInfo {
    public String field_78831_a;
}
