package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.Event;

public class EntityEvent extends Event {
    public Entity entity;

    public static class EntityConstructing extends EntityEvent {
    }
}
