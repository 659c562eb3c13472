/*
 * Schedules one-shot sounds per entity: play(ent, delay) records a due time, and each tick emits
 * the sound for every entity whose time has passed and then forgets that entity. An entity holds
 * at most one pending sound, so a second play before firing replaces the first due time.
 */
package fr.zenvotec.ngvehicles.client.sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 *  /!\ Take only begin time in arguments
 *
 */

public class EntityDelayedSoundEmitter extends EntitySoundEmitter {

    /**
     * Maps each entity to its due time in milliseconds, on the System.currentTimeMillis() scale.
     */
    private Map<Entity, Long> currentSoundPlayed = new HashMap<>();

    public EntityDelayedSoundEmitter(String soundName, long timeLength) {
        super(soundName, timeLength);
    }

    public void play(Entity ent, long delay) {
        currentSoundPlayed.put(ent, System.currentTimeMillis()+delay);
    }

    @Override
    public void tick() {
        List<Entity> toRem = new ArrayList<>();
        for (Map.Entry<Entity, Long> entry : currentSoundPlayed.entrySet()) {
            // The comparison is strict. With delay 500 at time 1000, the sound fires on the first
            // tick after 1500. A zero or negative delay fires on the next tick.
            if (System.currentTimeMillis() > entry.getValue()) {
                Minecraft.func_71410_x().field_71416_A.func_77364_b("ngvehicles:"+this.getSoundName().replaceAll(".ogg", ""), (float) entry.getKey().field_70165_t, (float) entry.getKey().field_70163_u, (float) entry.getKey().field_70161_v, 1, 1);
                // Removal waits until after the loop, because removing from the HashMap while
                // iterating its entry set would throw ConcurrentModificationException.
                toRem.add(entry.getKey());
            }
        }

        if (!toRem.isEmpty()) {
            for (Entity entity : toRem) {
                currentSoundPlayed.remove(entity);
            }
        }
    }

}
