// Stand-in for Minecraft 1.6.4's InventoryPlayer (net.minecraft.entity.player.InventoryPlayer): 36 main slots (0-8 the hotbar) then 4 armour slots, the selected hotbar slot and the stack held on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    /** mainInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    /** armorInventory */
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** currentItem: the selected hotbar slot, 0-8 */
    public int field_70461_c;
    /** player */
    public EntityPlayer field_70458_d;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    /** getItemStack: the stack held on the cursor. */
    public ItemStack func_70445_o() {
        return itemStack;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    /**
     * addItemStackToInventory: merges the stack onto equal stacks in the main slots, then into empty ones.
     * The stack keeps what did not fit; true when anything was stored.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0) {
            return false;
        }
        int before = stack.field_77994_a;
        int max = Math.min(stack.func_77976_d(), func_70297_j_());
        if (stack.func_77985_e()) {
            for (ItemStack slot : field_70462_a) {
                if (slot != null && slot.func_77969_a(stack) && ItemStack.func_77970_a(slot, stack) && slot.field_77994_a < max) {
                    int amount = Math.min(stack.field_77994_a, max - slot.field_77994_a);
                    slot.field_77994_a += amount;
                    stack.field_77994_a -= amount;
                    if (stack.field_77994_a == 0) {
                        break;
                    }
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++) {
            if (field_70462_a[i] == null) {
                field_70462_a[i] = stack.func_77979_a(Math.min(stack.field_77994_a, max));
            }
        }
        return stack.field_77994_a < before;
    }

    /** decrementAnimations: ticks the item of each main stack (its onUpdate), as the player's update does. */
    public void func_70429_k() {
        for (int i = 0; i < field_70462_a.length; i++) {
            if (field_70462_a[i] != null) {
                field_70462_a[i].func_77945_a(field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
            }
        }
    }

    private ItemStack[] arrayFor(int slot) {
        return slot < field_70462_a.length ? field_70462_a : field_70460_b;
    }

    private int indexIn(int slot) {
        return slot < field_70462_a.length ? slot : slot - field_70462_a.length;
    }

    public void func_70295_k_() {}

    public void func_70305_f() {}

    public void func_70296_d() {}

    public int func_70297_j_() {
        return 64;
    }

    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack[] array = arrayFor(slot);
        int i = indexIn(slot);
        ItemStack stack = array[i];
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= amount) {
            array[i] = null;
            return stack;
        }
        ItemStack taken = stack.func_77979_a(amount);
        if (stack.field_77994_a == 0) {
            array[i] = null;
        }
        return taken;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        arrayFor(slot)[indexIn(slot)] = stack;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return !field_70458_d.field_70128_L;
    }

    public ItemStack func_70301_a(int slot) {
        return arrayFor(slot)[indexIn(slot)];
    }

    public int func_70302_i_() {
        return field_70462_a.length + field_70460_b.length;
    }

    public String func_70303_b() {
        return "container.inventory";
    }

    public ItemStack func_70304_b(int slot) {
        ItemStack[] array = arrayFor(slot);
        ItemStack stack = array[indexIn(slot)];
        array[indexIn(slot)] = null;
        return stack;
    }

    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }

    public boolean func_94042_c() {
        return false;
    }
}
