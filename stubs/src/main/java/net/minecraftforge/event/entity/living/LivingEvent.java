package net.minecraftforge.event.entity.living;

import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {

    public static class LivingUpdateEvent extends LivingEvent {
    }
}
