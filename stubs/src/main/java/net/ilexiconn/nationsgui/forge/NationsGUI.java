// Stand-in for the NationsGUI mod's main class: each player's skills, loot and vehicle rights and owned skins, kept in memory, set by a test or a run.
package net.ilexiconn.nationsgui.forge;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.ilexiconn.nationsgui.forge.server.item.ItemRottenFood;
import net.minecraft.item.Item;

public class NationsGUI {
    /** Item id 8000, at 8256 in the item list: clear of the vanilla items and of the mod's own. */
    public static Item ROTTEN_FOOD = new ItemRottenFood(8000).func_77655_b("rottenFood");

    /** Skill levels by "player:skill". */
    public static final Map<String, Integer> SKILL_LEVELS = new HashMap<String, Integer>();
    /** Skill points given by addPlayerSkill, by "player:skill". */
    public static final Map<String, Integer> SKILL_POINTS = new HashMap<String, Integer>();
    /** "player:skill" pairs that get double loot. */
    public static final Set<String> DOUBLE_LOOT = new HashSet<String>();
    /** Players that may not touch vehicles (claimed land, for example). */
    public static final Set<String> VEHICLE_INTERACTION_DENIED = new HashSet<String>();
    /** Players whose vehicles may hurt others. */
    public static final Set<String> ATTACK_IN_VEHICLE = new HashSet<String>();
    /** Skin ids owned, by player. */
    public static final Map<String, Set<String>> SKINS = new HashMap<String, Set<String>>();

    public static void addPlayerSkill(String player, String skill, int amount) {
        Integer points = SKILL_POINTS.get(player + ":" + skill);
        SKILL_POINTS.put(player + ":" + skill, (points == null ? 0 : points) + amount);
    }

    public static int getPlayerSkillLevel(String player, String skill) {
        Integer level = SKILL_LEVELS.get(player + ":" + skill);
        return level == null ? 0 : level;
    }

    public static boolean canPlayerHaveDoubleLoot(String player, String skill) {
        return DOUBLE_LOOT.contains(player + ":" + skill);
    }

    public static boolean canPlayerInteractVehicle(String player, String world, double x, double y, double z) {
        return !VEHICLE_INTERACTION_DENIED.contains(player);
    }

    public static boolean canPlayerAttackWhenInVehicle(String player) {
        return ATTACK_IN_VEHICLE.contains(player);
    }

    public static void addSkin(String player, String skin) {
        Set<String> owned = SKINS.get(player);
        if (owned == null) {
            owned = new HashSet<String>();
            SKINS.put(player, owned);
        }
        owned.add(skin);
    }

    public static boolean playerHasSkin(String player, String skin) {
        Set<String> owned = SKINS.get(player);
        return owned != null && owned.contains(skin);
    }
}
