package net.ilexiconn.nationsgui.forge.client.itemskin;


public enum SkinType {
    ENTITY;
}
