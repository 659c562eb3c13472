// Stand-in for Minecraft 1.6.4's ContainerChest (net.minecraft.inventory.ContainerChest): rows of nine chest slots above the player's inventory, as the chest screen lays them out.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ContainerChest extends Container {
    private final IInventory chest;
    private final int rows;

    public ContainerChest(IInventory playerInventory, IInventory chest) {
        this.chest = chest;
        this.rows = chest.func_70302_i_() / 9;
        chest.func_70295_k_();
        int shift = (rows - 4) * 18;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < 9; c++) {
                func_75146_a(new Slot(chest, c + r * 9, 8 + c * 18, 18 + r * 18));
            }
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                func_75146_a(new Slot(playerInventory, c + r * 9 + 9, 8 + c * 18, 103 + r * 18 + shift));
            }
        }
        for (int c = 0; c < 9; c++) {
            func_75146_a(new Slot(playerInventory, c, 8 + c * 18, 161 + shift));
        }
    }

    public boolean func_75145_c(EntityPlayer player) {
        return chest.func_70300_a(player);
    }

    /** Shift-click: chest slots go to the player's inventory (from its end), player slots into the chest. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);
        ItemStack stack = slot.func_75211_c();
        if (stack == null) {
            return null;
        }
        ItemStack moved = stack.func_77946_l();
        int chestSlots = rows * 9;
        if (!(index < chestSlots ? func_75135_a(stack, chestSlots, field_75151_b.size(), true) : func_75135_a(stack, 0, chestSlots, false))) {
            return null;
        }
        if (stack.field_77994_a == 0) {
            slot.func_75215_d(null);
        } else {
            slot.func_75218_e();
        }
        return moved;
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        chest.func_70305_f();
    }
}
