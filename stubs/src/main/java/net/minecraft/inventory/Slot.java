// Stand-in for Minecraft 1.6.4's Slot (net.minecraft.inventory.Slot): one inventory index shown at a screen position in a container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
    /** inventory (final, as in the game; the mod swaps it by reflection) */
    public final IInventory field_75224_c;
    private final int slotIndex;
    /** slotNumber: the index in the container, set when the container adds the slot. */
    public int field_75222_d;
    /** xDisplayPosition */
    public int field_75223_e;
    /** yDisplayPosition */
    public int field_75221_f;

    public Slot(IInventory inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition) {
        this.field_75224_c = inventory;
        this.slotIndex = slotIndex;
        this.field_75223_e = xDisplayPosition;
        this.field_75221_f = yDisplayPosition;
    }

    /** Whether the slot is shown and can be pointed at. */
    public boolean func_111238_b() {
        return true;
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int amount) {
        return field_75224_c.func_70298_a(slotIndex, amount);
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return func_75211_c() != null;
    }

    /** isSlotInInventory */
    public boolean func_75217_a(IInventory inventory, int index) {
        return inventory == field_75224_c && index == slotIndex;
    }

    /** onSlotChanged */
    public void func_75218_e() {
        field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return field_75224_c.func_70297_j_();
    }

    /** Forge: the slot's background texture; none by default. */
    public ResourceLocation getBackgroundIconTexture() {
        return null;
    }

    /** Forge: the index in the inventory. */
    public int getSlotIndex() {
        return slotIndex;
    }
}
