// Stand-in for Forge 1.6.4's LivingAttackEvent: posted before a living entity takes damage; canceling it stops the attack.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingAttackEvent extends LivingEvent {
    public LivingAttackEvent(EntityLivingBase entity) {
        super(entity);
    }
}
