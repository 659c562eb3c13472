package icbm.explosion.items;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemMissile extends Item {
    public static float getMaxFuelQuantity(ItemStack stack) { return 0; }
}
