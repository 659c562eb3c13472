// Stand-in for Forge 1.6.4's RenderLivingEvent (net.minecraftforge.client.event.RenderLivingEvent): posted around drawing a living entity.
package net.minecraftforge.client.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.Event;

public abstract class RenderLivingEvent extends Event {
    public final EntityLivingBase entity;

    public RenderLivingEvent(EntityLivingBase entity) {
        this.entity = entity;
    }

    /** Posted before a living entity is drawn; cancelling it skips the drawing. */
    public static class Pre extends RenderLivingEvent {
        public Pre(EntityLivingBase entity) {
            super(entity);
        }
    }
}
