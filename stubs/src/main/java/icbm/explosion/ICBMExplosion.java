package icbm.explosion;

import net.minecraft.item.Item;

public class ICBMExplosion {
    public static Item itemMissile;
}
