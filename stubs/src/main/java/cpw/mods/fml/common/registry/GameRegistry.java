package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IPlayerTracker;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static void addRecipe(ItemStack output, Object... params) {}
    public static void registerBlock(Block block, String name) {}
    public static void registerItem(Item item, String name) {}
    public static void registerPlayerTracker(IPlayerTracker tracker) {}
    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {}
}
