// Stand-in for NationsGUI's server message translation: a text is replaced by its entry in an in-memory table, or kept as it is.
package net.ilexiconn.nationsgui.forge.server.util;

import java.util.HashMap;
import java.util.Map;

public class Translation {
    public static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

    public static String get(String text) {
        String translated = TRANSLATIONS.get(text);
        return translated != null ? translated : text;
    }
}
