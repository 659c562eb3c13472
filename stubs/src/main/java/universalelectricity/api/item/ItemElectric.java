// Stand-in for Universal Electricity's ItemElectric: an item holding energy up to its capacity, the charge kept in the stack's NBT.
package universalelectricity.api.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class ItemElectric extends Item {
    private final long capacity;

    protected ItemElectric(int id, long capacity) {
        super(id);
        this.capacity = capacity;
    }

    public long getEnergyCapacity(ItemStack stack) {
        return this.capacity;
    }

    public void setEnergy(ItemStack stack, long energy) {
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.field_77990_d.func_74772_a("electricity", Math.max(0, Math.min(energy, this.getEnergyCapacity(stack))));
    }
}
