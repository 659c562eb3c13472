/*
 * Draws a heads-up display while the local player rides an EntityCombatHelicopter, once per full
 * overlay pass. Four GuiScale gauges, built once in the constructor, are redrawn each frame with
 * values blended between the previous and current tick. A right-hand column of framed slots then
 * shows the missile stacks with a pointer triangle, followed by a health percentage line. Both
 * drawing helpers turn blending on and texturing off for white line loops, then restore texturing
 * and turn blending off.
 */
package fr.zenvotec.ngvehicles.client.gui;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;

import java.text.DecimalFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.event.ForgeSubscribe;

import static org.lwjgl.opengl.GL11.*;

public class HelicopterOverlay {

    /**
     * Gauges are kept as fields so each frame reuses them instead of rebuilding them.
     */
    private final GuiScale altitudeScale;
    private final GuiScale yawScale;
    private final GuiScale rollLeftScale;
    private final GuiScale rollRightScale;
    private final RenderItem renderItem = new RenderItem();

    /**
     * Two fixed decimals for the health percentage, so 37.5 prints as "37.50".
     */
    private static final DecimalFormat df = new DecimalFormat("0.00");

    public HelicopterOverlay() {
        altitudeScale = new GuiScale(10, 5, 4, 20, 1f, false, true);
        yawScale = new GuiScale(7, 5, 5, 20, 1f, true, true);
        rollLeftScale = new GuiScale(7, 5, 5, 20, 1f, false, false);
        rollRightScale = new GuiScale(7, 5, 5, 20, 1f, false, true);
    }

    @ForgeSubscribe
    public void displayHelicopterOverlay(RenderGameOverlayEvent.Post event) {
        final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        final TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
        // Overlay events fire per element; drawing only on ALL keeps the HUD to one draw per
        // frame.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) return;
        final Entity ridingEntity = Minecraft.func_71410_x().field_71439_g.field_70154_o;
        if (!(ridingEntity instanceof EntityCombatHelicopter)) return;
        final EntityCombatHelicopter helicopter = (EntityCombatHelicopter) ridingEntity;
        final int width = event.resolution.func_78326_a();
        final int height = event.resolution.func_78328_b();

        // Each gauge value is previous + (current - previous) * partialTicks, e.g. 10 and 20 at
        // 0.25 give 12.5, which smooths motion between ticks; the yaw gauge gets the absolute
        // value.
        yawScale.draw(width / 2 - yawScale.getWidth() / 2, 5, Math.abs(helicopter.field_70126_B + (helicopter.field_70177_z - helicopter.field_70126_B) * event.partialTicks));
        altitudeScale.draw(5, height / 2 - altitudeScale.getHeight() / 2, helicopter.field_70167_r + (helicopter.field_70163_u - helicopter.field_70167_r) * event.partialTicks);
        rollLeftScale.draw(width / 2 - 110, height / 2 - rollLeftScale.getHeight() / 2, (helicopter.prevBodyRotationZ + (helicopter.bodyRotationZ - helicopter.prevBodyRotationZ) * event.partialTicks));
        rollRightScale.draw(width / 2 + 100, height / 2 - rollRightScale.getHeight() / 2, (helicopter.prevBodyRotationX + (helicopter.bodyRotationX - helicopter.prevBodyRotationX) * event.partialTicks));

        final int invSize = helicopter.func_70302_i_();
        // Set by the first slot holding a stack, so the pointer marks only that slot.
        boolean targeted = false;

        for (int i = 0; i < invSize; i++) {
            final ItemStack itemStack = helicopter.getMissilesRender()[i];
            final int x = width - 20;
            // Slots step 25 px, starting invSize*15/2 above the centre (integer division); with
            // height 240 and invSize 4 they sit at y 90, 115, 140, 165.
            final int y = (height / 2 - (invSize * 15 / 2)) + i * 25;
            drawLineSquare(x - 2, y - 2, 20, 20);
            if (itemStack != null) {
                renderItem.func_82406_b(fontRenderer, textureManager, itemStack, x, y);
                // Lighting goes off after the item render so the line shapes drawn next are unlit.
                glDisable(GL_LIGHTING);
                if (!targeted) {
                    drawTriangle(x - 8, y + 8, 5);
                    targeted = true;
                }
            } else if (!targeted && i == invSize - 1) {
                drawTriangle(x - 8, y + 8, 5);
            }
        }
        // E.g. 15 of 40 health gives 37.5; below 10 the text turns red.
        final float percent = (helicopter.getHealth() / helicopter.getMaxHealth()) * 100;
        final String lifeStr = I18n.func_135052_a("ngvehicles.helicopter.life", df.format(percent));
        // Right-aligned 5 px from the screen edge, placed invSize*15 + 15 below the centre.
        Minecraft.func_71410_x().field_71466_p.func_78276_b(lifeStr, width - fontRenderer.func_78256_a(lifeStr) - 5, (height / 2 + (invSize * 15)) + 15, percent >= 10f ? 0xFFFFFF : 0xFF0000);
    }

    /**
     * Apex at (x, y), base edge at x - size, so it points right; called with x - 8, y + 8 it sits
     * left of the slot at its vertical middle.
     */
    private void drawTriangle(int x, int y, int size) {
        final Tessellator tessellator = Tessellator.field_78398_a;
        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        tessellator.func_78371_b(GL_LINE_LOOP);
        tessellator.func_78386_a(1.0f, 1.0f, 1.0f);
        tessellator.func_78377_a(x, y, 0.0D);
        tessellator.func_78377_a(x - size, y + size, 0.0D);
        tessellator.func_78377_a(x - size, y - size, 0.0D);
        tessellator.func_78381_a();
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
    }

    /**
     * GL_LINE_LOOP closes the outline back to the first corner; called with x - 2, y - 2, 20, 20
     * it frames the item from x - 2 to x + 18.
     */
    private void drawLineSquare(int x, int y, int width, int height) {
        final Tessellator tessellator = Tessellator.field_78398_a;
        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        tessellator.func_78371_b(GL_LINE_LOOP);
        tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
        tessellator.func_78377_a(x, y, 0.0D); // Top Left
        tessellator.func_78377_a(x + width, y, 0.0D); // Top Right
        tessellator.func_78377_a(x + width, y + height, 0.0D); // Bottom Right
        tessellator.func_78377_a(x, y + height, 0.0D); // Bottom Left
        tessellator.func_78381_a();
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);
    }
}
