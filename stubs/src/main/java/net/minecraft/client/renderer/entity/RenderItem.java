// Stand-in for Minecraft 1.6.4's RenderItem (net.minecraft.client.renderer.entity.RenderItem): items through their Forge item renderer, else a blank icon square.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import org.lwjgl.opengl.GL11;

public class RenderItem extends Render {
    public float field_77023_b;
    private final RenderBlocks renderBlocks = new RenderBlocks();

    public RenderItem() {}

    /** doRenderItem: a dropped item, spinning with its age, at the camera-relative position. */
    public void func_77014_a(EntityItem entity, double x, double y, double z, float yaw, float partialTicks) {
        ItemStack stack = entity.func_92059_d();
        if (stack == null) {
            return;
        }
        IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.ENTITY);
        boolean gl = Minecraft.isDisplayCreated();
        if (gl) {
            GL11.glPushMatrix();
            GL11.glTranslated(x, y, z);
            // Minecraft adds the item's random hover offset to this angle and bobs the item; here
            // every item starts at the same angle and does not bob.
            GL11.glRotatef((entity.field_70292_b + partialTicks) / 20.0F * 57.29578F, 0.0F, 1.0F, 0.0F);
        }
        Minecraft.func_71410_x().func_110434_K().func_110577_a(TextureManager.ITEMS_ATLAS);
        if (custom != null) {
            custom.renderItem(IItemRenderer.ItemRenderType.ENTITY, stack, renderBlocks, entity);
        } else {
            square(-0.25D, 0.0D, 0.5D);
        }
        if (gl) {
            GL11.glPopMatrix();
        }
    }

    /** renderItemIntoGUI: the 16 x 16 icon at (x, y). */
    public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        if (stack == null) {
            return;
        }
        IItemRenderer custom = MinecraftForgeClient.getItemRenderer(stack, IItemRenderer.ItemRenderType.INVENTORY);
        textures.func_110577_a(TextureManager.ITEMS_ATLAS);
        if (custom == null) {
            if (Minecraft.isDisplayCreated()) {
                GL11.glPushMatrix();
                GL11.glTranslatef(x, y + 16, field_77023_b);
                GL11.glScalef(16.0F, -16.0F, 1.0F);
                square(0.0D, 0.0D, 1.0D);
                GL11.glPopMatrix();
            }
            return;
        }
        // A 3D item is centred in the slot, scaled to about a block's icon size and seen slightly from above.
        boolean gl = Minecraft.isDisplayCreated();
        if (gl) {
            GL11.glPushMatrix();
            GL11.glTranslatef(x + 8, y + 8, 50.0F + field_77023_b);
            GL11.glScalef(10.0F, -10.0F, 10.0F);
            GL11.glRotatef(30.0F, 1.0F, 0.0F, 0.0F);
            GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
        }
        custom.renderItem(IItemRenderer.ItemRenderType.INVENTORY, stack, renderBlocks);
        if (gl) {
            GL11.glPopMatrix();
        }
    }

    /** renderItemAndEffectIntoGUI: the icon (there is no enchantment glint art). */
    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        func_77015_a(font, textures, stack, x, y);
    }

    /** renderItemOverlayIntoGUI: the given text, or the stack size when above 1, at the slot's lower right. */
    public void func_94148_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y, String text) {
        if (stack == null || (text == null && stack.field_77994_a <= 1)) {
            return;
        }
        String s = text == null ? String.valueOf(stack.field_77994_a) : text;
        // For example, text 6 pixels wide starts at x + 11. Minecraft also turns off lighting and
        // depth test around this text and draws a damage bar for a worn item; this stub does
        // neither.
        font.func_78261_a(s, x + 19 - 2 - font.func_78256_a(s), y + 6 + 3, 0xFFFFFF);
    }

    protected ResourceLocation func_110775_a(Entity entity) {
        return TextureManager.ITEMS_ATLAS;
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        func_77014_a((EntityItem) entity, x, y, z, yaw, partialTicks);
    }

    private static void square(double x, double y, double size) {
        if (!Minecraft.isDisplayCreated()) {
            return;
        }
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78374_a(x, y, 0.0D, 0.0D, 1.0D);
        t.func_78374_a(x + size, y, 0.0D, 1.0D, 1.0D);
        t.func_78374_a(x + size, y + size, 0.0D, 1.0D, 0.0D);
        t.func_78374_a(x, y + size, 0.0D, 0.0D, 0.0D);
        t.func_78381_a();
    }
}
