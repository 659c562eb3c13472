// Stand-in for Forge 1.6.4's IItemRenderer (net.minecraftforge.client.IItemRenderer): a custom item renderer and its kinds of drawing.
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

public interface IItemRenderer {
    boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type);
    void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data);
    boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper);

    public static enum ItemRenderType {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON, INVENTORY;
    }

    public static enum ItemRendererHelper {
        ;
    }
}
