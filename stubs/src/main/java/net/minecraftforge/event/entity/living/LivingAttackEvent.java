package net.minecraftforge.event.entity.living;


public class LivingAttackEvent extends LivingEvent {
}
