/*
 * A Forge event that carries an item stack and a render scale; the scale is left non-final so
 * handlers can change it.
 */
package fr.zenvotec.ngvehicles.common.events;

import net.minecraft.item.ItemStack;
import net.minecraftforge.event.Event;

public class WorkstationItemRenderEvent extends Event {

    public final ItemStack itemStack;
    public float scale;

    public WorkstationItemRenderEvent(ItemStack itemstack, float scale) {
        this.itemStack = itemstack;
        this.scale = scale;
    }
}
