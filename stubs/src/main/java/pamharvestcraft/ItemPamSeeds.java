package pamharvestcraft;

import net.minecraft.item.Item;

public class ItemPamSeeds extends Item {
}
