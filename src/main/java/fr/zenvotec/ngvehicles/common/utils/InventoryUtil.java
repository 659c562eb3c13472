package fr.zenvotec.ngvehicles.common.utils;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * Amounts are totals over every slot, since recipe amounts exceed one stack. A stack counts when
 * its id and damage match; its tag is not looked at.
 */
public class InventoryUtil {

    private static boolean matches(ItemStack stack, ItemStack wanted) {
        return stack != null && stack.field_77993_c == wanted.field_77993_c && stack.func_77960_j() == wanted.func_77960_j();
    }

    private static int countItem(IInventory inv, ItemStack wanted) {
        int count = 0;
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (matches(stack, wanted))
                count += stack.field_77994_a;
        }
        return count;
    }

    public static boolean hasItemStackAmount(IInventory inv, ItemStack required) {
        return countItem(inv, required) >= required.field_77994_a;
    }

    /**
     * Takes the whole amount or nothing: false, and no change, when the inventory holds too few.
     */
    public static boolean removeItemWithAmount(IInventory inv, ItemStack required) {
        if (!hasItemStackAmount(inv, required))
            return false;
        int remaining = required.field_77994_a;
        for (int i = 0; i < inv.func_70302_i_() && remaining > 0; i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (matches(stack, required)) {
                int taken = Math.min(remaining, stack.field_77994_a);
                inv.func_70298_a(i, taken);
                remaining -= taken;
            }
        }
        return true;
    }

    public static boolean removeItemStack(IInventory inv, ItemStack stack) {
        return removeItemWithAmount(inv, stack);
    }

    /**
     * Each stack drops at the entity's position. The inventory itself is not cleared.
     */
    public static void dropInventory(IInventory inv, Entity at) {
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null)
                at.field_70170_p.func_72838_d(new EntityItem(at.field_70170_p, at.field_70165_t, at.field_70163_u, at.field_70161_v, stack));
        }
    }

    public static void writeInventoryToNBT(NBTTagCompound tag, String key, IInventory inv) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74768_a("Slot", i);
                stack.func_77955_b(slotTag);
                list.func_74742_a(slotTag);
            }
        }
        tag.func_74782_a(key, list);
    }

    /**
     * Sets each saved slot and leaves the others as they are.
     */
    public static void readInventoryFromNBT(NBTTagCompound tag, String key, IInventory inv) {
        if (!tag.func_74764_b(key))
            return;
        NBTTagList list = tag.func_74761_m(key);
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound slotTag = (NBTTagCompound) list.func_74743_b(i);
            int slot = slotTag.func_74762_e("Slot");
            if (slot >= 0 && slot < inv.func_70302_i_())
                inv.func_70299_a(slot, ItemStack.func_77949_a(slotTag));
        }
    }
}
