// Stand-in for Minecraft 1.6.4's ItemRenderer (net.minecraft.client.renderer.ItemRenderer): draws a held item through its Forge item renderer, or a plain square.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import org.lwjgl.opengl.GL11;

public class ItemRenderer {
    private final Minecraft mc;
    private final RenderBlocks renderBlocks = new RenderBlocks();

    public ItemRenderer(Minecraft mc) {
        this.mc = mc;
    }

    /** renderItem: the stack as held by the entity (which may be null). */
    public void func_78443_a(EntityLivingBase entity, ItemStack stack, int pass) {
        if (stack == null) {
            return;
        }
        IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.EQUIPPED);
        mc.field_71446_o.func_110577_a(TextureManager.ITEMS_ATLAS);
        if (custom != null) {
            custom.renderItem(IItemRenderer.ItemRenderType.EQUIPPED, stack, renderBlocks, entity);
        } else if (Minecraft.isDisplayCreated()) {
            Tessellator t = Tessellator.field_78398_a;
            t.func_78382_b();
            t.func_78374_a(0.0D, 0.0D, 0.0D, 0.0D, 1.0D);
            t.func_78374_a(1.0D, 0.0D, 0.0D, 1.0D, 1.0D);
            t.func_78374_a(1.0D, 1.0D, 0.0D, 1.0D, 0.0D);
            t.func_78374_a(0.0D, 1.0D, 0.0D, 0.0D, 0.0D);
            t.func_78381_a();
        }
    }
}
