/*
 * A slot at index 31 in each player's func_70096_w object holds a trailer entity id, where -1
 * means none. While func_70093_af is true on a server player, the stored trailer has its pulling
 * entity cleared and the slot resets to -1. Other handlers make a combat helicopter fire while its
 * rider's field_82175_bq is set. They also cancel attacks on entities riding a helicopter or a
 * seat owned by one.
 */
package fr.zenvotec.ngvehicles.common;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class CommonEvents {
    public static final int TRAILER = 31;

    @ForgeSubscribe
    public void onEntityInit(EntityEvent.EntityConstructing event) {
        if (event.entity instanceof EntityPlayer) {
            // Registering at construction, for every EntityPlayer, means the slot already holds -1
            // when onEntityUpdate first reads it.
            event.entity.func_70096_w().func_75682_a(TRAILER, -1);
        }
    }

    @ForgeSubscribe
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        // Only EntityPlayerMP instances reach the trailer check.
        if (event.entity instanceof EntityPlayerMP) {
            EntityPlayerMP player = (EntityPlayerMP) event.entity;

            if (player.func_70093_af() && player.func_70096_w().func_75679_c(TRAILER) != -1) {
                int trailerId = player.func_70096_w().func_75679_c(TRAILER);
                Entity entity = player.field_70170_p.func_73045_a(trailerId);

                // If the id resolves to nothing or to a non-trailer, the slot keeps its id, and
                // the lookup repeats on every update while the condition holds.
                if (entity != null && entity instanceof EntityTrailer) {
                    EntityTrailer trailer = (EntityTrailer) entity;

                    trailer.setPullingEntity(null);
                    player.func_70096_w().func_75692_b(TRAILER, -1);
                }
            }
        }
    }

    @ForgeSubscribe
    public void handleHelicopterFire(LivingEvent.LivingUpdateEvent event) {
        if (event.entity instanceof EntityPlayer) {
            EntityPlayer entityPlayer = (EntityPlayer) event.entity;

            // This runs on every living update for any EntityPlayer, so fire() is called once per
            // update for as long as the flag stays true.
            if (entityPlayer.field_70154_o instanceof EntityCombatHelicopter && entityPlayer.field_82175_bq) {
                EntityCombatHelicopter helicopter = (EntityCombatHelicopter) entityPlayer.field_70154_o;
                helicopter.fire();
            }
        }
    }

    @ForgeSubscribe
    public void preventDamageToHelicopterPassengers(LivingAttackEvent event) {
        // Riding a helicopter directly, or sitting in a seat whose owner is a helicopter, cancels
        // the attack. A seat owned by anything else does not.
        if (event.entity.field_70154_o instanceof EntityHelicopter) {
            event.setCanceled(true);

        } else if (event.entity.field_70154_o instanceof EntitySeat) {
            EntitySeat entitySeat = (EntitySeat) event.entity.field_70154_o;

            if (entitySeat.getOwner() instanceof EntityHelicopter) {
                event.setCanceled(true);
            }
        }
    }
}
