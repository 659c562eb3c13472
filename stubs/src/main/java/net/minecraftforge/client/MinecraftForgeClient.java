// Stand-in for Forge 1.6.4's MinecraftForgeClient (net.minecraftforge.client.MinecraftForgeClient): the item-id-to-item-renderer registry.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
    private static Map<Integer, IItemRenderer> customItemRenderers = new HashMap<Integer, IItemRenderer>();

    public static void registerItemRenderer(int itemID, IItemRenderer renderer) {
        customItemRenderers.put(itemID, renderer);
    }

    /** The renderer registered for the stack's item, if it handles this kind of drawing; else null. */
    public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type) {
        IItemRenderer renderer = customItemRenderers.get(item.field_77993_c);
        return renderer != null && renderer.handleRenderType(item, type) ? renderer : null;
    }
}
