// Stand-in for Minecraft 1.6.4's Container (net.minecraft.inventory.Container): a screen's slots, change listeners, clicks and shift-click merging.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    /** inventorySlots */
    public List field_75151_b = new ArrayList();
    /** windowId */
    public int field_75152_c;
    /** crafters: listeners told of slot changes */
    protected List<ICrafting> field_75149_d = new ArrayList<ICrafting>();
    private final List<ItemStack> lastStacks = new ArrayList<ItemStack>();

    public Container() {
    }

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        lastStacks.add(null);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return (Slot) field_75151_b.get(index);
    }

    /** getInventory: the stacks of all slots, in order. */
    public List<ItemStack> func_75138_a() {
        List<ItemStack> stacks = new ArrayList<ItemStack>();
        for (Object slot : field_75151_b) {
            stacks.add(((Slot) slot).func_75211_c());
        }
        return stacks;
    }

    /** addCraftingToCrafters: adds a listener and sends it everything. */
    public void func_75132_a(ICrafting crafter) {
        // Unlike the game, which throws IllegalArgumentException when the listener is already
        // listening, a duplicate is added here and then gets every update twice.
        field_75149_d.add(crafter);
        crafter.func_71110_a(this, func_75138_a());
        func_75142_b();
    }

    /** detectAndSendChanges: tells the listeners of each slot whose stack changed since the last call. */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = func_75139_a(i).func_75211_c();
            if (!ItemStack.func_77989_b(lastStacks.get(i), current)) {
                ItemStack copy = current == null ? null : current.func_77946_l();
                lastStacks.set(i, copy);
                for (ICrafting crafter : field_75149_d) {
                    crafter.func_71111_a(this, i, copy);
                }
            }
        }
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot (shift-click): what moved, or null. Moves nothing unless a container overrides it. */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        // The game's base version returns the slot's stack rather than null; here a container
        // without an override makes shift-click return null at once.
        return null;
    }

    /** onContainerClosed: the stack held on the cursor is dropped. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory != null && inventory.func_70445_o() != null) {
            player.func_71021_b(inventory.func_70445_o());
            inventory.func_70437_b(null);
        }
    }

    /**
     * slotClick. mode 0: a click picking up (button 0 all, 1 half) or putting down (button 0 all, 1 one) the cursor stack,
     * slot -999 drops it; mode 1: shift-click, repeated while the slot still holds the item moved.
     */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (mode == 1) {
            if (slotId < 0) {
                return null;
            }
            Slot slot = func_75139_a(slotId);
            ItemStack result = null;
            while (true) {
                ItemStack before = slot.func_75211_c();
                int sizeBefore = before == null ? 0 : before.field_77994_a;
                ItemStack moved = func_82846_b(player, slotId);
                if (moved == null) {
                    break;
                }
                result = moved.func_77946_l();
                ItemStack after = slot.func_75211_c();
                if (after == null || after.field_77993_c != moved.field_77993_c || after.field_77994_a >= sizeBefore) {
                    break;
                }
            }
            return result;
        }
        // Only modes 0 and 1 are handled; the game's other modes (number-key swap, creative clone,
        // drop key, drag, double-click) give null here and change nothing.
        if (mode != 0 || (button != 0 && button != 1)) {
            return null;
        }
        ItemStack held = inventory.func_70445_o();
        if (slotId == -999) {
            if (held != null) {
                player.func_71021_b(button == 0 ? held : held.func_77979_a(1));
                inventory.func_70437_b(button == 0 || held.field_77994_a == 0 ? null : held);
            }
            return null;
        }
        if (slotId < 0) {
            return null;
        }
        Slot slot = func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack result = inSlot == null ? null : inSlot.func_77946_l();
        if (inSlot == null) {
            if (held != null && slot.func_75214_a(held)) {
                int amount = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
                slot.func_75215_d(held.func_77979_a(amount));
                if (held.field_77994_a == 0) {
                    inventory.func_70437_b(null);
                }
            }
        } else if (held == null) {
            int amount = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
            // The game then calls the slot's pickup hook (onPickupFromSlot); this stub has none,
            // so taking from a slot triggers nothing further.
            inventory.func_70437_b(slot.func_75209_a(amount));
            slot.func_75218_e();
        } else if (slot.func_75214_a(held)) {
            if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held)) {
                int limit = Math.min(slot.func_75219_a(), held.func_77976_d());
                int amount = Math.min(button == 0 ? held.field_77994_a : 1, limit - inSlot.field_77994_a);
                if (amount > 0) {
                    held.field_77994_a -= amount;
                    inSlot.field_77994_a += amount;
                    if (held.field_77994_a == 0) {
                        inventory.func_70437_b(null);
                    }
                    slot.func_75218_e();
                }
            } else if (held.field_77994_a <= slot.func_75219_a()) {
                slot.func_75215_d(held);
                inventory.func_70437_b(inSlot);
            }
        }
        return result;
    }

    /**
     * mergeItemStack: moves the stack into slots start..end-1 (backwards when reverse), first onto equal stacks,
     * then into the first empty slot; slot validity is not checked. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.func_77985_e()) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                ItemStack target = func_75139_a(reverse ? end - 1 - n : start + n).func_75211_c();
                if (target != null && target.func_77969_a(stack) && ItemStack.func_77970_a(stack, target)) {
                    int amount = Math.min(stack.field_77994_a, stack.func_77976_d() - target.field_77994_a);
                    if (amount > 0) {
                        target.field_77994_a += amount;
                        stack.field_77994_a -= amount;
                        func_75139_a(reverse ? end - 1 - n : start + n).func_75218_e();
                        moved = true;
                    }
                }
            }
        }
        for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
            Slot slot = func_75139_a(reverse ? end - 1 - n : start + n);
            if (slot.func_75211_c() == null) {
                slot.func_75215_d(stack.func_77946_l());
                slot.func_75218_e();
                stack.field_77994_a = 0;
                moved = true;
                break;
            }
        }
        return moved;
    }
}
