package fr.zenvotec.ngvehicles.common.inventory;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntitySeatable;
import fr.zenvotec.ngvehicles.common.network.packets.MessageStorageWindow;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * A vehicle's storage. The same object moves between a tractor and its trailers, so the entity a
 * window is opened for, not the one that built the inventory, decides what the player may put in.
 */
public class StorageInventory extends InventoryBasic {

    public StorageInventory(String title, boolean localized, int slotCount, IStorage owner) {
        super(title, localized, slotCount);
    }

    public boolean isEmpty() {
        for (int i = 0; i < func_70302_i_(); i++) {
            ItemStack stack = func_70301_a(i);
            if (stack != null && stack.field_77994_a > 0)
                return false;
        }
        return true;
    }

    public boolean isUsableByPlayer(EntityPlayer player) {
        return func_70300_a(player);
    }

    public void clear() {
        for (int i = 0; i < func_70302_i_(); i++)
            func_70299_a(i, null);
        func_70296_d();
    }

    /**
     * The machine's own insertion: any item goes in, first onto stacks of the same item, then
     * into empty slots. Returns what did not fit, or null.
     */
    public ItemStack addItemStack(ItemStack stack) {
        if (stack == null || stack.field_77994_a <= 0)
            return null;
        ItemStack rest = stack.func_77946_l();
        int limit = Math.min(rest.func_77976_d(), func_70297_j_());
        for (int i = 0; i < func_70302_i_() && rest.field_77994_a > 0; i++) {
            ItemStack slot = func_70301_a(i);
            if (slot != null && slot.field_77993_c == rest.field_77993_c && slot.func_77960_j() == rest.func_77960_j()
                    && (slot.field_77990_d == null ? rest.field_77990_d == null : slot.field_77990_d.equals(rest.field_77990_d))) {
                int moved = Math.min(rest.field_77994_a, limit - slot.field_77994_a);
                if (moved > 0) {
                    slot.field_77994_a += moved;
                    rest.field_77994_a -= moved;
                }
            }
        }
        for (int i = 0; i < func_70302_i_() && rest.field_77994_a > 0; i++) {
            if (func_70301_a(i) == null) {
                func_70299_a(i, rest.func_77979_a(Math.min(rest.field_77994_a, limit)));
            }
        }
        if (rest.field_77994_a != stack.field_77994_a)
            func_70296_d();
        return rest.field_77994_a > 0 ? rest : null;
    }

    public NBTTagCompound writeToNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        InventoryUtil.writeInventoryToNBT(tag, "inventory", this);
        return tag;
    }

    /**
     * Replaces the whole content, so a slot emptied on the server empties here too.
     */
    public void readFromNBT(NBTTagCompound tag) {
        if (tag == null)
            return;
        for (int i = 0; i < func_70302_i_(); i++)
            func_70299_a(i, null);
        InventoryUtil.readInventoryFromNBT(tag, "inventory", this);
    }

    /**
     * Opens this storage's window on the server for the given vehicle and tells the client which
     * window id to use, before the container sends its content.
     */
    public void openGui(EntityPlayerMP player, Entity entity) {
        if (player.field_71070_bA != player.field_71069_bz)
            player.func_71053_j();
        player.func_71117_bO();
        NGVehicles.instance.getNetwork().sendTo(new MessageStorageWindow(player.field_71139_cq, ((EntitySeatable) entity).getUid()), player);
        player.field_71070_bA = new StorageContainer(player.field_71071_by, this, entity);
        player.field_71070_bA.field_75152_c = player.field_71139_cq;
        player.field_71070_bA.func_75132_a(player);
    }

    /**
     * Laid out like a three-row chest, so the client's chest screen has the same slots. Storage
     * slots take only what the vehicle's isStorageItem accepts.
     */
    private static class StorageContainer extends Container {

        private final StorageInventory storage;
        private final Entity entity;

        private StorageContainer(InventoryPlayer playerInventory, StorageInventory storage, final Entity entity) {
            this.storage = storage;
            this.entity = entity;
            for (int i = 0; i < 3; i++)
                for (int j = 0; j < 9; j++)
                    func_75146_a(new Slot(storage, j + i * 9, 8 + j * 18, 18 + i * 18) {
                        @Override
                        public boolean func_75214_a(ItemStack stack) {
                            return !(entity instanceof IStorage) || ((IStorage) entity).isStorageItem(stack);
                        }
                    });
            for (int i = 0; i < 3; i++)
                for (int j = 0; j < 9; j++)
                    func_75146_a(new Slot(playerInventory, j + i * 9 + 9, 8 + j * 18, 85 + i * 18));
            for (int i = 0; i < 9; i++)
                func_75146_a(new Slot(playerInventory, i, 8 + i * 18, 143));
        }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return !entity.field_70128_L && entity.func_70032_d(player) <= 8.0F;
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
            int size = storage.func_70302_i_();
            if (index < size) {
                if (!func_75135_a(stack, size, field_75151_b.size(), true))
                    return null;
            } else if (!func_75139_a(0).func_75214_a(stack) || !func_75135_a(stack, 0, size, false)) {
                return null;
            }
            if (stack.field_77994_a == 0)
                slot.func_75215_d(null);
            else
                slot.func_75218_e();
            return before;
        }
    }
}
