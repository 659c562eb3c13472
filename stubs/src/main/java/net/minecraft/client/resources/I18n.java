// Stand-in for Minecraft 1.6.4's I18n (net.minecraft.client.resources.I18n): no language files ship, so a key translates to itself.
package net.minecraft.client.resources;

public class I18n {
    /** getStringParams: the key's text (the key itself) with the parameters put in by String.format. */
    public static String func_135052_a(String key, Object... params) {
        try {
            return String.format(key, params);
        } catch (java.util.IllegalFormatException e) {
            return "Format error: " + key;
        }
    }

    /** getString. */
    public static String func_135053_a(String key) {
        return key;
    }
}
