package fr.zenvotec.ngcontent.server.item;

import net.minecraft.item.Item;

public class ItemManure extends Item {
}
