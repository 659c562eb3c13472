// Stand-in for ICBM's explosion module: registers the missile item (id 19483) and the electric missile (id 19488, an ItemElectric) when loaded.
package icbm.explosion;

import icbm.explosion.items.ItemMissile;
import net.minecraft.item.Item;
import universalelectricity.api.item.ItemElectric;

public class ICBMExplosion {
    public static Item itemMissile = new ItemMissile(19483 - 256).func_77655_b("missile");
    public static Item itemElectricMissile = new ItemElectric(19488 - 256, 100000L) {}.func_77655_b("electricMissile");
}
