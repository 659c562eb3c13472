package net.minecraft.util;


public class StatCollector {
    public static String func_74838_a(String p0) { return null; }
}
