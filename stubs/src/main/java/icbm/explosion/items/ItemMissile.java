// Stand-in for ICBM's missile item: one item, the damage value naming the explosive.
package icbm.explosion.items;

import icbm.explosion.ex.Ex;
import icbm.explosion.explosive.ExplosiveRegistry;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemMissile extends Item {
    public ItemMissile(int id) {
        super(id);
    }

    /** Each explosive's missile has its own name, e.g. "item.missile.22". */
    @Override
    public String func_77667_c(ItemStack stack) {
        return this.func_77658_a() + "." + stack.func_77960_j();
    }

    /** The fuel a missile of this stack's explosive holds when full; 0 for an unknown explosive. */
    public static float getMaxFuelQuantity(ItemStack stack) {
        Ex explosive = (Ex) ExplosiveRegistry.get(stack.func_77960_j());
        return explosive == null ? 0F : explosive.maxFuel;
    }
}
