// Stand-in for Universal Electricity's CompatibilityModule: charges an electric item stack.
package universalelectricity.api;

import net.minecraft.item.ItemStack;
import universalelectricity.api.item.ItemElectric;

public class CompatibilityModule {
    /** The stack itself, charged with energy (up to its capacity); stacks of other items are left as they are. */
    public static ItemStack getItemWithCharge(ItemStack stack, long energy) {
        if (stack != null && stack.func_77973_b() instanceof ItemElectric) {
            ((ItemElectric) stack.func_77973_b()).setEnergy(stack, energy);
        }
        return stack;
    }
}
