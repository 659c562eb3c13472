package net.minecraft.item;


public class ItemDye extends Item {
}
