/*
 * Holds the mod's sound emitters in a static list, registers each sound name when Forge fires
 * SoundLoadEvent, and ticks every emitter at the end of each render tick. The tractor loop is
 * wired to a start emitter and a delayed stop emitter. Both are also in the list, so their own
 * tick runs and the delayed stop sound can fire.
 */
package fr.zenvotec.ngvehicles.client.sounds;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.minecraftforge.client.event.sound.SoundLoadEvent;
import net.minecraftforge.event.ForgeSubscribe;

public class ModSounds implements ITickHandler {

    /**
     * Holds every emitter; each is registered on sound load and ticked. It
     * stays empty until a ModSounds is constructed.
     */
    public static final List<EntitySoundEmitter> emitters = new ArrayList<>();

    /**
     * Already carries the ngvehicles: prefix, so it is registered directly.
     */
    public static final String vehicleDestroyed = "ngvehicles:break.ogg";

    /*        Single Sounds         */
    public static final EntitySoundEmitter hornMono = new EntitySoundEmitter("horn.ogg", 525L);

    /*          Repeated Sounds         */

    public static EntityRepeatedSoundEmitter tractorEngineMoving;
    public static final EntitySoundEmitter tractorEngineMovingStart = new EntitySoundEmitter("tractor_start.ogg", 970L);
    public static final EntityDelayedSoundEmitter tractorEngineMovingStop = new EntityDelayedSoundEmitter("tractor_stop.ogg", 2646L);

    public ModSounds() {
        emitters.add(hornMono);
        emitters.add(tractorEngineMovingStart);
        emitters.add(tractorEngineMovingStop);
        // tractorEngineMoving is assigned only here, so it stays null until a ModSounds is
        // constructed. Each further construction appends the four emitters again, and they would
        // then be registered and ticked twice.
        emitters.add(tractorEngineMoving = new EntityRepeatedSoundEmitter("tractor_run.ogg", 1006L, tractorEngineMovingStart, tractorEngineMovingStop));
    }

    @ForgeSubscribe
    public void onSoundLoad(SoundLoadEvent event) {
        // One exception aborts the remaining registrations, including the break sound, and is only
        // printed.
        try {
            for (EntitySoundEmitter emitter : emitters) {
                // The name keeps its .ogg extension here, while the emitters strip it when
                // emitting.
                event.manager.func_77372_a("ngvehicles:" + emitter.getSoundName());
                System.out.println("Register new sound : " + emitter.getSoundName());
            }

            // Not backed by an emitter, so it is registered separately.
            event.manager.func_77372_a(vehicleDestroyed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void tickStart(EnumSet<TickType> type, Object... tickData) {
    }

    @Override
    public void tickEnd(EnumSet<TickType> type, Object... tickData) {
        for (EntitySoundEmitter emitter : emitters) {
            emitter.tick();
        }
    }

    @Override
    public EnumSet<TickType> ticks() {
        // Only RENDER ticks are requested, so emitters are ticked once per rendered frame. Their
        // timing relies on the wall clock, not game ticks.
        return EnumSet.of(TickType.RENDER);
    }

    @Override
    public String getLabel() {
        return "NGVehicles-Sound-System";
    }

}
