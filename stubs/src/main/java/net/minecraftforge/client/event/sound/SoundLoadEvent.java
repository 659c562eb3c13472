// Stand-in for Forge 1.6.4's SoundLoadEvent (net.minecraftforge.client.event.sound.SoundLoadEvent): posted when the sound system loads, for mods to add sounds.
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SoundManager;
import net.minecraftforge.event.Event;

public class SoundLoadEvent extends Event {
    public final SoundManager manager;

    public SoundLoadEvent(SoundManager manager) {
        this.manager = manager;
    }
}
