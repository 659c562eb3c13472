package net.minecraft.util;


public class Session {
    public String func_111285_a() { return null; }
}
