/*
 * Emits a named sound once at an entity through func_77364_b, using three of the entity's fields.
 * stop and tick do nothing here; they are the hooks the looping and delayed subclasses override.
 */
package fr.zenvotec.ngvehicles.client.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

public class EntitySoundEmitter {

    /**
     * Expected to include the .ogg extension, since registration adds only the prefix while
     * emitting strips the extension.
     */
    protected String soundName;
    /**
     * Length in milliseconds. Subclasses add it to System.currentTimeMillis() to schedule
     * follow-up sounds.
     */
    protected long timeLength;

    public EntitySoundEmitter(String soundName, long timeLength) {
        this.soundName = soundName;
        this.timeLength = timeLength;
    }

    public void play(Entity ent) {
        // No state is kept, so each call emits again.
        Minecraft.func_71410_x().field_71416_A.func_77364_b("ngvehicles:"+this.getSoundName().replaceAll(".ogg", ""), (float) ent.field_70165_t, (float) ent.field_70163_u, (float) ent.field_70161_v, 1, 1);
    }

    public void stop(Entity ent) {
    }

    public void tick() {
    }

    public String getSoundName() {
        return soundName;
    }

    public long getTimeLength() {
        return this.timeLength;
    }
}
