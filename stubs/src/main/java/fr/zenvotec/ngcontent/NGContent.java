// Stand-in for the maker's NGContent mod: the manure item and the cereals by item id (wheat at start; a test or a run may add more).
package fr.zenvotec.ngcontent;

import fr.zenvotec.ngcontent.server.item.ItemManure;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;

public class NGContent {
    /** Item id 8001, at 8257 in the item list: clear of the vanilla items and of the mod's own. */
    public static Item ITEM_MANURE = new ItemManure(8001).func_77655_b("manure");
    /** Cereal names by item id. */
    public static final Map<Integer, String> CEREALS = new HashMap<Integer, String>();

    static {
        CEREALS.put(296, "wheat");
    }

    /** The cereal's name, or null when the item is no cereal. */
    public static String getCerealNameFromId(int id) {
        return CEREALS.get(id);
    }
}
