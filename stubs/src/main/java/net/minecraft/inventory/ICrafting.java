// Stand-in for Minecraft 1.6.4's ICrafting (net.minecraft.inventory.ICrafting): a listener told a container's contents; the default does nothing.
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

public interface ICrafting {
    /** sendContainerAndContentsToPlayer: all slot stacks, when the listener is added. */
    default void func_71110_a(Container container, List<ItemStack> stacks) {
    }

    /** sendSlotContents: one slot whose stack changed. */
    default void func_71111_a(Container container, int slot, ItemStack stack) {
    }
}
