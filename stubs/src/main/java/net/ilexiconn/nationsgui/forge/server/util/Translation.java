package net.ilexiconn.nationsgui.forge.server.util;


public class Translation {
    public static String get(String text) { return null; }
}
