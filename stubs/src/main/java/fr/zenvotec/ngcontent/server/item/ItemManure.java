// Stand-in for the maker's manure item: a plain item the fertilizer accepts.
package fr.zenvotec.ngcontent.server.item;

import net.minecraft.item.Item;

public class ItemManure extends Item {
    public ItemManure(int id) {
        super(id);
    }
}
