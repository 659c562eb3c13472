/*
 * Sided-inventory contract for a storage tied to an entity. It exposes that entity through
 * getEntityOwner and the backing StorageInventory through getInventory. The IInventory slot
 * methods are redeclared here, some under func_ names with @Override and others under plain names.
 * isStorageItem gives a yes/no test for each stack.
 */
package fr.zenvotec.ngvehicles.common.inventory;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface IStorage extends ISidedInventory {

    public Entity getEntityOwner();

    public StorageInventory getInventory();

    int[] getSlotsForFace(EnumFacing side);

    boolean canExtractItem(int slot, ItemStack stack, EnumFacing side);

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

    void markDirty();

    boolean isUsableByPlayer(EntityPlayer player);

    void openInventory(EntityPlayer player);

    void closeInventory(EntityPlayer player);

    boolean func_94041_b(int slot, ItemStack stack);

    int getField(int id);

    void setField(int id, int value);

    int getFieldCount();

    void clear();

    boolean isStorageItem(ItemStack itemstack);
}
