package universalelectricity.api;

import net.minecraft.item.ItemStack;

public class CompatibilityModule {
    public static ItemStack getItemWithCharge(ItemStack stack, long energy) { return null; }
}
