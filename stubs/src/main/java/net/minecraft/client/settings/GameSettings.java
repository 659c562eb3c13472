// Stand-in for Minecraft 1.6.4's GameSettings (net.minecraft.client.settings.GameSettings): the options and movement keys, defaults only, no options file.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    /** thirdPersonView: 0 is first person. */
    public int field_74320_O;
    public boolean field_85185_A;
    /** guiScale: 0 is automatic. */
    public int field_74335_Z;
    public KeyBinding field_74351_w = new KeyBinding("key.forward", Keyboard.KEY_W);
    public KeyBinding field_74370_x = new KeyBinding("key.left", Keyboard.KEY_A);
    public KeyBinding field_74368_y = new KeyBinding("key.back", Keyboard.KEY_S);
    public KeyBinding field_74366_z = new KeyBinding("key.right", Keyboard.KEY_D);
    public KeyBinding field_74314_A = new KeyBinding("key.jump", Keyboard.KEY_SPACE);
    public KeyBinding field_74311_E = new KeyBinding("key.sneak", Keyboard.KEY_LSHIFT);
}
