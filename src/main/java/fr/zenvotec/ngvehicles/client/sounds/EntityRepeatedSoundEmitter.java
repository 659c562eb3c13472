/*
 * Loops one sound per entity by storing when its current segment ends and emitting again on the
 * first tick past that time. play starts tracking, optionally with a start sound whose length
 * delays the first loop. stop drops the entity and hands the time left in the segment to the
 * delayed stop emitter. Entities whose field_70128_L flag is set are dropped on tick without a
 * stop sound.
 */
package fr.zenvotec.ngvehicles.client.sounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * 
 *  Loops the sound for each entity, with an optional start and stop sound
 *
 */

public class EntityRepeatedSoundEmitter extends EntitySoundEmitter {

    private EntitySoundEmitter facultativeStartSound;
    private EntityDelayedSoundEmitter facultativeStopSound;
    /**
     * Maps each entity to the time, in milliseconds, at which its current start or loop segment
     * ends.
     */
    private Map<Entity, Long> currentSoundPlayed = new HashMap<>();

    public EntityRepeatedSoundEmitter(String soundName, long timeLength, EntitySoundEmitter startSound, EntityDelayedSoundEmitter stopSound) {
        super(soundName, timeLength);
        this.facultativeStartSound = startSound;
        this.facultativeStopSound = stopSound;
    }

    @Override
    public void play(Entity ent) {
        // Entities already tracked are ignored, so calling play repeatedly does not restart the
        // loop.
        if (!currentSoundPlayed.containsKey(ent)) {
            if (facultativeStartSound != null) {
                facultativeStartSound.play(ent);
                // The loop sound is not emitted here. tick emits it once the start sound's length
                // has passed, for example 970 ms later for the tractor.
                currentSoundPlayed.put(ent, System.currentTimeMillis() + facultativeStartSound.getTimeLength());
            } else {
                currentSoundPlayed.put(ent, System.currentTimeMillis() + this.getTimeLength());
                Minecraft.func_71410_x().field_71416_A.func_77364_b("ngvehicles:" + this.getSoundName().replaceAll(".ogg", ""), (float) ent.field_70165_t, (float) ent.field_70163_u, (float) ent.field_70161_v, 1, 1);
            }
        }
    }

    @Override
    public void stop(Entity ent) {
        if (currentSoundPlayed.containsKey(ent)) {
            if (facultativeStopSound != null) {
                // The delay is the time left in the current segment, so the stop sound follows the
                // segment in progress. A segment due at 2000 and stopped at 1400 plays the stop
                // sound 600 ms later. If the segment is already overdue, the delay is negative and
                // the stop sound fires on the next tick.
                facultativeStopSound.play(ent, currentSoundPlayed.get(ent) - System.currentTimeMillis());
            }
            currentSoundPlayed.remove(ent);
        }
    }

    @Override
    public void tick() {
        List<Entity> toReplay = new ArrayList<>();
        List<Entity> toDel = new ArrayList<>();
        for (Map.Entry<Entity, Long> entry : currentSoundPlayed.entrySet()) {
            // A due, unflagged entity is replayed, and a flagged one is deleted. Entities that are
            // neither due nor flagged keep their time.
            if (System.currentTimeMillis() > entry.getValue() && !entry.getKey().field_70128_L) {
                Minecraft.func_71410_x().field_71416_A.func_77364_b("ngvehicles:"+this.getSoundName().replaceAll(".ogg", ""), (float) entry.getKey().field_70165_t, (float) entry.getKey().field_70163_u, (float) entry.getKey().field_70161_v, 1, 1);
                toReplay.add(entry.getKey());
            } else if (entry.getKey().field_70128_L) {
                toDel.add(entry.getKey());
            }
        }

        if (!toDel.isEmpty()) {
            for (Entity entity : toDel) {
                currentSoundPlayed.remove(entity);
            }
        }

        // Rescheduling happens after the loop so the map is not modified during iteration. The
        // next end is measured from now, not from the old due time, so a late tick shifts the loop
        // later.
        if (!toReplay.isEmpty()) {
            for (Entity entity : toReplay) {
                currentSoundPlayed.put(entity, System.currentTimeMillis() + this.getTimeLength());
            }
        }
    }

}
