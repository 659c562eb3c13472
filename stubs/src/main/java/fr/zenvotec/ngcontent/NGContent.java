package fr.zenvotec.ngcontent;

import net.minecraft.item.Item;

public class NGContent {
    public static Item ITEM_MANURE;
    public static String getCerealNameFromId(int id) { return null; }
}
