package pamharvestcraft;

import net.minecraft.item.Item;

public class ItemPamSeedFood extends Item {
}
