package net.ilexiconn.nationsgui.forge;

import net.minecraft.item.Item;

public class NationsGUI {
    public static Item ROTTEN_FOOD;
    public static void addPlayerSkill(String player, String skill, int amount) {}
    public static boolean canPlayerHaveDoubleLoot(String player, String skill) { return false; }
    public static boolean canPlayerInteractVehicle(String player, String world, double x, double y, double z) { return false; }
    public static int getPlayerSkillLevel(String player, String skill) { return 0; }
}
