package net.ilexiconn.nationsgui.forge.server.item;

import net.minecraft.item.Item;

public class ItemRottenFood extends Item {
}
