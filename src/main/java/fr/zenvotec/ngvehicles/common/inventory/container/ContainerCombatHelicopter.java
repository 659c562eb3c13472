/*
 * Lets a player load a combat helicopter's missiles: four slots backed by the helicopter come
 * first, then the player's main inventory and hotbar. Shift-clicks move a stack between these two
 * groups and report whether anything moved.
 */
package fr.zenvotec.ngvehicles.common.inventory.container;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.inventory.container.slots.SlotMissile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The helicopter's four missile slots, container slots 0-3, then the player's 36 slots.
 */
public class ContainerCombatHelicopter extends Container {

    private final EntityCombatHelicopter helicopter;

    public ContainerCombatHelicopter(EntityCombatHelicopter helicopter, InventoryPlayer playerInventory) {
        this.helicopter = helicopter;
        for (int i = 0; i < 4; i++)
            func_75146_a(new SlotMissile(helicopter, i, 56 + i * 18, 60));
        // Player slot indices start at 9 because 0-8 are the hotbar, added next, so container
        // indices 4-30 are the main inventory and 31-39 the hotbar.
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 11 + j * 18, 168 + i * 18));
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(playerInventory, i, 11 + i * 18, 226));
    }

    /**
     * Only the owner may use it, close to a living helicopter.
     */
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // The range check is strict: a player exactly 8 blocks away is refused.
        return helicopter.func_70300_a(player) && helicopter.func_70089_S() && helicopter.func_70032_d(player) < 8;
    }

    /**
     * Returns null once nothing moves, so a shift-click cannot repeat forever.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d())
            return null;
        ItemStack stack = slot.func_75211_c();
        ItemStack before = stack.func_77946_l();
        // Missile slots empty into the player's slots, filled from the end because of the true
        // flag. Player stacks go in only when slot 0 accepts them, and that one check stands for
        // all four slots.
        if (index < 4) {
            if (!func_75135_a(stack, 4, field_75151_b.size(), true))
                return null;
        } else if (!func_75139_a(0).func_75214_a(stack) || !func_75135_a(stack, 0, 4, false)) {
            return null;
        }
        // A fully moved stack clears its slot; otherwise the slot is marked changed.
        if (stack.field_77994_a == 0)
            slot.func_75215_d(null);
        else
            slot.func_75218_e();
        return before;
    }
}
