package universalelectricity.api.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public abstract class ItemElectric extends Item {
    public long getEnergyCapacity(ItemStack stack) { return (long) 0; }
}
