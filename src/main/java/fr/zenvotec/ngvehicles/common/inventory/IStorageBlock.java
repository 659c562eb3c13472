/*
 * Unsided inventory contract whose contents are exposed as a List of ItemStack through
 * getInventory. It redeclares largely the same slot, field and open/close methods as the
 * entity-owned storage contract and adds hasCustomName. It has no owner accessor and no face-based
 * slot access.
 */
package fr.zenvotec.ngvehicles.common.inventory;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public interface IStorageBlock extends IInventory {

    public List<ItemStack> getInventory();

    @Override
    int func_70302_i_();

    boolean isEmpty();

    @Override
    ItemStack func_70301_a(int slot);

    @Override
    ItemStack func_70298_a(int slot, int count);

    ItemStack removeStackFromSlot(int slot);

    @Override
    void func_70299_a(int slot, ItemStack stack);

    int func_70297_j_();

    boolean isUsableByPlayer(EntityPlayer player);

    void openInventory(EntityPlayer player);

    void closeInventory(EntityPlayer player);

    boolean func_94041_b(int slot, ItemStack stack);

    int getField(int id);

    void setField(int id, int value);

    int getFieldCount();

    void clear();

    boolean hasCustomName();
}
