// Stand-in for Minecraft 1.6.4's KeyBinding (net.minecraft.client.settings.KeyBinding): a named key code and whether it is held.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
    private static Map<Integer, KeyBinding> byKeyCode = new HashMap<Integer, KeyBinding>();

    public int field_74512_d;
    /** Whether the key is held now. */
    public boolean field_74513_e;

    public KeyBinding(String description, int keyCode) {
        this.field_74512_d = keyCode;
        byKeyCode.put(keyCode, this);
    }

    /**
     * The key with this code goes down or up, as the keyboard reports it. Only the last binding made for a
     * code follows it, as in 1.6.4.
     */
    public static void setKeyBindState(int keyCode, boolean pressed) {
        KeyBinding binding = byKeyCode.get(keyCode);
        if (binding != null) {
            binding.field_74513_e = pressed;
        }
    }
}
