// Stand-in for FML 1.6.4's GameRegistry: keeps what the mod registers so the host can use and show it.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IPlayerTracker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static final Map<String, Object> names = new LinkedHashMap<String, Object>();
    public static final List<ItemStack> recipeOutputs = new ArrayList<ItemStack>();
    public static final List<IPlayerTracker> playerTrackers = new ArrayList<IPlayerTracker>();

    public static void addRecipe(ItemStack output, Object... params) {
        // Only the output is kept: the pattern is ignored and no crafting recipe is added, unlike
        // FML, which registers one.
        recipeOutputs.add(output);
    }

    public static void registerBlock(Block block, String name) {
        names.put(name, block);
    }

    public static void registerItem(Item item, String name) {
        names.put(name, item);
    }

    public static void registerPlayerTracker(IPlayerTracker tracker) {
        playerTrackers.add(tracker);
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.addMapping(tileEntityClass, id);
    }
}
