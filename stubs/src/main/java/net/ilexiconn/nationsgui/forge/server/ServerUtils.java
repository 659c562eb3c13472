// Stand-in for NationsGUI's ServerUtils: each player's country, the countries' research levels and their research values, kept in memory.
package net.ilexiconn.nationsgui.forge.server;

import java.util.HashMap;
import java.util.Map;

public class ServerUtils {
    /** Country of each player; a player without one has no research. */
    public static final Map<String, String> PLAYER_COUNTRY = new HashMap<String, String>();
    /** Research levels by "country:domain". */
    public static final Map<String, Integer> RESEARCH_LEVELS = new HashMap<String, Integer>();
    /** Research values by "country:key". */
    public static final Map<String, Integer> RESEARCH_VALUES = new HashMap<String, Integer>();

    public static void addFactionResearchValue(String player, String key, int value) {
        String country = PLAYER_COUNTRY.get(player);
        if (country != null) {
            RESEARCH_VALUES.put(country + ":" + key, getFactionResearchValue(country, key) + value);
        }
    }

    public static int getFactionResearchValue(String country, String key) {
        Integer value = RESEARCH_VALUES.get(country + ":" + key);
        return value == null ? 0 : value;
    }

    public static void setCountryResearchLevel(String country, String domain, int level) {
        RESEARCH_LEVELS.put(country + ":" + domain, level);
    }

    public static int getCountryResearchLevel(String player, String domain) {
        String country = PLAYER_COUNTRY.get(player);
        Integer level = country == null ? null : RESEARCH_LEVELS.get(country + ":" + domain);
        return level == null ? 0 : level;
    }
}
