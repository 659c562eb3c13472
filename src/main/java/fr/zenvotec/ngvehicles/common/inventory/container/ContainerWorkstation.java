package fr.zenvotec.ngvehicles.common.inventory.container;

import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The workstation screen shows only the player's inventory. Crafting goes through
 * MessageWorkstationCraft, not through slots.
 */
public class ContainerWorkstation extends Container {

    private final TileEntityWorkstation tile;

    public ContainerWorkstation(TileEntityWorkstation tile, InventoryPlayer playerInventory) {
        this.tile = tile;
        // Container slots 0-26 are the main inventory and 27-35 the hotbar.
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++)
                func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 48 + j * 18, 92 + i * 18));
        for (int i = 0; i < 9; i++)
            func_75146_a(new Slot(playerInventory, i, 48 + i * 18, 150));
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        double dx = player.field_70165_t - (tile.field_70329_l + 0.5D);
        double dy = player.field_70163_u - (tile.field_70330_m + 0.5D);
        double dz = player.field_70161_v - (tile.field_70327_n + 0.5D);
        return tile.func_70314_l().func_72796_p(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n) == tile
                && dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    /**
     * Moves a stack between the main inventory and the hotbar. Returns null once nothing moves,
     * so a shift-click cannot repeat forever.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d())
            return null;
        ItemStack stack = slot.func_75211_c();
        ItemStack before = stack.func_77946_l();
        boolean moved = index < 27 ? func_75135_a(stack, 27, 36, false) : func_75135_a(stack, 0, 27, false);
        if (!moved)
            return null;
        if (stack.field_77994_a == 0)
            slot.func_75215_d(null);
        else
            slot.func_75218_e();
        return before;
    }
}
