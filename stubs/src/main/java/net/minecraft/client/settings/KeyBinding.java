package net.minecraft.client.settings;


public class KeyBinding {
    public int field_74512_d;
}
