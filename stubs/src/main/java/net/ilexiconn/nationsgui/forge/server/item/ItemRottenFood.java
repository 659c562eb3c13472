// Stand-in for NationsGUI's rotten food item: a plain item the fertilizer accepts.
package net.ilexiconn.nationsgui.forge.server.item;

import net.minecraft.item.Item;

public class ItemRottenFood extends Item {
    public ItemRottenFood(int id) {
        super(id);
    }
}
