// Stand-in for Minecraft 1.6.4's SoundManager (net.minecraft.client.audio.SoundManager): records sounds instead of playing them; there is no sound art.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.common.MinecraftForge;

public class SoundManager {
    /** Names given to addSound, in order. */
    public final List<String> registeredSounds = new ArrayList<String>();
    /** Names of the sounds played (positioned or not), in order. */
    public final List<String> playedSounds = new ArrayList<String>();

    private boolean loaded;

    /** Loads the sound system once: the listeners of SoundLoadEvent register their sounds then, after the mods' init. */
    public void load() {
        if (!loaded) {
            loaded = true;
            MinecraftForge.EVENT_BUS.post(new SoundLoadEvent(this));
        }
    }

    /** playSound at a position. */
    public void func_77364_b(String name, float x, float y, float z, float volume, float pitch) {
        playedSounds.add(name);
    }

    /** playSoundFX: a sound not tied to a place, such as a GUI click. */
    public void func_77366_a(String name, float volume, float pitch) {
        playedSounds.add(name);
    }

    /** addSound. */
    public void func_77372_a(String name) {
        registeredSounds.add(name);
    }
}
