/*
 * Draws the client screen of a vehicle workstation for one recipe category: category tabs down
 * both sides, a preview of one result between two arrow buttons, that result's scrollable list of
 * materials, and a craft button. The constructor caches the category's result stacks, and init
 * places the buttons and resets the preview index. Each background draw copies previewIndex into
 * selectedItem, records which tab is under the cursor in hoveredRecipes, and draws the list, the
 * model and a single tooltip. A click on a hovered tab opens a new screen for that category, and
 * the arrow and craft buttons change the index or send a craft message. The inner scroll bar holds
 * the slider value that getSlide turns into the list offset, and the static helpers draw textured
 * quads from the 512 by 512 sheet and set up screen-space scissoring.
 */
package fr.zenvotec.ngvehicles.client.gui.workstation;

import com.google.common.collect.ImmutableList;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.events.WorkstationItemRenderEvent;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerWorkstation;
import fr.zenvotec.ngvehicles.common.network.packets.MessageWorkstationCraft;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.ilexiconn.nationsgui.forge.client.ClientProxy;
import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiWorkstation extends GuiContainer {
    /**
     * Every draw in this file addresses this texture as a 512 by 512 sheet, so all u and v offsets
     * below are pixels on that sheet.
     */
    protected static final ResourceLocation textures = new ResourceLocation("ngvehicles", "textures/gui/vehicle_workstation.png");
    private WorkstationScrollBar workstationScrollBar;
    /**
     * Index into cachedItems that the arrow buttons change, kept between 0 and previewMaxIndex by
     * wrapping.
     */
    private int previewIndex;
    private int prevPreviewIndex;
    private int previewMaxIndex;
    protected int selectedItem;
    private EntityItem entityItem = null;
    protected ArrayList<ItemStack> cachedItems = new ArrayList<>();
    protected TileEntityWorkstation tile;
    protected InventoryPlayer inventory;
    protected RenderItem field_74196_a = new RenderItem();
    protected Recipes recipes;
    /**
     * Cleared at the start of every background draw and set only for an unselected tab under the
     * cursor, so the click handler acts on the hover state of the last frame drawn.
     */
    protected Recipes hoveredRecipes;

    public GuiWorkstation(TileEntityWorkstation tile, InventoryPlayer inventory, Recipes recipes) {
        super(new ContainerWorkstation(tile, inventory));
        this.tile = tile;
        this.inventory = inventory;
        this.recipes = recipes;
        // The item renderer gets RenderManager.field_78727_a here, before any material icon or
        // preview model is drawn with it.
        this.field_74196_a.func_76976_a(RenderManager.field_78727_a);
        // Positions in this list follow the key iteration order of getRecipes(), and that position
        // is what previewIndex and selectedItem refer to.
        this.cachedItems.addAll(recipes.getRecipes().keySet());
    }

    @Override
    public void func_73866_w_() {
        // The panel size is set before the superclass init so it is already in place when that
        // call runs; every widget below is placed relative to field_74198_m and field_74197_n.
        super.field_74194_b = 291;
        super.field_74195_c = 184;

        super.func_73866_w_();

        // The scroll bar sits just right of the materials list, 21 px below the top edge and 132
        // px tall.
        this.workstationScrollBar = new WorkstationScrollBar(super.field_74198_m + 276, super.field_74197_n + 21, 132);

        this.field_73887_h.add(new CloseButton(0, super.field_74198_m + super.field_74194_b - 9, super.field_74197_n - 12));
        this.field_73887_h.add(new WorkstationButton(1, super.field_74198_m + 215, super.field_74197_n + 154, I18n.func_135053_a("workstation.craft")));
        // The two arrows span the preview box from 47 to 208 px across (16 px each at 47 and 192)
        // and are 64 px tall; ids 2 and 3 are handled in func_73875_a.
        this.field_73887_h.add(new NavigateButton(2, super.field_74198_m + 47, super.field_74197_n + 19, 16, 64, false));
        this.field_73887_h.add(new NavigateButton(3, super.field_74198_m + 192, super.field_74197_n + 19, 16, 64, true));

        this.previewMaxIndex = 0;
        this.previewIndex = 0;

        // Last valid index into cachedItems; with three recipes it is 2.
        this.previewMaxIndex = recipes.getRecipes().size() - 1;

        this.selectedItem = 0;

        // One preview entity is made per init in the current world, and drawModel swaps its stack
        // every frame instead of creating a new entity.
        this.entityItem = new EntityItem(this.field_73882_e.field_71441_e);
    }

    protected void func_74185_a(float partialTicks, int mouseX, int mouseY) {
        this.hoveredRecipes = null;
        List<String> tooltipToDraw = new ArrayList<>();
        // Syncing here means the materials list, the model, the title and a later craft press all
        // read the index the arrows last set.
        this.selectedItem = this.previewIndex;
        this.field_73882_e.func_110434_K().func_110577_a(textures);

        GuiWorkstation.drawModalRectWithCustomSizedTexture(super.field_74198_m, super.field_74197_n, 0, 0, super.field_74194_b, super.field_74195_c, 512, 512, false);

        GL11.glColor3f(1, 1, 1);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiWorkstation.textures);

        // The first five categories of NGVehicles.RECIPES get tabs on the left, 31 px apart; the
        // selected tab is drawn 29 px wide with an opaque icon, the others 23 px wide with the
        // icon at 0.75 alpha. The icon row is v = 5 + i * 16, so category 2 uses v = 37.
        for (int i = 0; i < Math.min(5, NGVehicles.RECIPES.size()); i++) {
            Recipes type = NGVehicles.RECIPES.get(i);

            GL11.glColor4f(1, 1, 1, 1);

            if (this.recipes == type) {
                ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m - 25, super.field_74197_n + 20 + i * 31, 262, 195, 29, 31, 512, 512, false);
                ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m - 24 + 6, super.field_74197_n + 20 + i * 31 + 10, 310, 5 + i * 16, 18, 16, 512, 512, false);
            } else {
                ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m - 23, super.field_74197_n + 20 + i * 31, 239, 195, 23, 31, 512, 512, false);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1, 1, 1, 0.75F);
                ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m - 23 + 6, super.field_74197_n + 20 + i * 31 + 10, 310, 5 + i * 16, 18, 16, 512, 512, false);
                GL11.glDisable(GL11.GL_BLEND);

                // Only unselected tabs are hit-tested, over a box 23 px wide ending at the panel's
                // left edge and 31 px tall, so clicking the current tab does nothing.
                if ((mouseX >= super.field_74198_m - 23) && (mouseX <= super.field_74198_m) && (mouseY >= super.field_74197_n + 20 + i * 31) && (mouseY <= super.field_74197_n + 51 + i * 31)) {
                    this.hoveredRecipes = type;
                    tooltipToDraw = Arrays.asList(I18n.func_135053_a("workstation.tab." +  i));
                }
            }
        }

        // Categories after the fifth go on the right edge; i = j - 5 restarts the vertical
        // stacking while the icon row and tooltip key keep j. For j = 6 the tab sits at top + 51
        // and uses icon row v = 101.
        if (NGVehicles.RECIPES.size() > 5) {
            for (int j = 5; j < NGVehicles.RECIPES.size(); j++) {
                int i = j - 5;
                Recipes type = NGVehicles.RECIPES.get(j);

                GL11.glColor4f(1, 1, 1, 1);

                if (this.recipes == type) {
                    ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m + super.field_74194_b - 4, super.field_74197_n + 19 + i * 31, 263, 227, 29, 30, 512, 512, false);
                    ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m + super.field_74194_b - 4 + 6, super.field_74197_n + 19 + i * 31 + 10, 310, 5 + j * 16, 18, 16, 512, 512, false);
                } else {
                    ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m + super.field_74194_b - 2, super.field_74197_n + 20 + i * 31, 240, 228, 23, 31, 512, 512, false);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glColor4f(1, 1, 1, 0.75F);
                    ModernGui.drawModalRectWithCustomSizedTexture(super.field_74198_m + super.field_74194_b - 2, super.field_74197_n + 20 + i * 31 + 10, 310, 5 + j * 16, 18, 16, 512, 512, false);
                    GL11.glDisable(GL11.GL_BLEND);

                    if ((mouseX >= super.field_74198_m + super.field_74194_b - 2) && (mouseX <= super.field_74198_m + super.field_74194_b - 2 + 23) && (mouseY >= super.field_74197_n + 20 + i * 31) && (mouseY <= super.field_74197_n + 51 + i * 31)) {
                        this.hoveredRecipes = type;
                        tooltipToDraw = Arrays.asList(I18n.func_135053_a("workstation.tab." + j));
                    }
                }
            }
        }

        // Translating to the anchor, rotating and translating back makes the -90 degree turn pivot
        // on the text origin, so the title runs upward along the left side.
        GL11.glPushMatrix();
        GL11.glTranslatef(super.field_74198_m + 14, super.field_74197_n + 162, 0);
        GL11.glRotatef(-90f, 0, 0, 1);
        GL11.glTranslatef(-(super.field_74198_m + 14), -(super.field_74197_n + 162), 0);
        drawScaledString(I18n.func_135053_a("tile.workstation.name"), super.field_74198_m + 14, super.field_74197_n + 162, 16777215, 1.5F, false, false);
        GL11.glPopMatrix();

        ImmutableList<ItemStack> mats = this.recipes.getRecipe(cachedItems.get(this.selectedItem)).getMaterials();

        // Clips the materials to a 57 by 126 box so entries pushed up or down by getSlide are cut
        // at its edges.
        GuiWorkstation.startGLScissor(super.field_74198_m + 217, super.field_74197_n + 20, 57, 126);

        for (int i = 0; i < mats.size(); i++) {
            ItemStack stack = mats.get(i);

            int offsetX = super.field_74198_m + 217;
            // Entry i starts 20 * i px below the box top plus the slide offset; each row is 18 px
            // tall with a 2 px gap.
            Float offsetY = (float) super.field_74197_n + 20 + i * 20 + this.getSlide();

            this.field_73882_e.func_110434_K().func_110577_a(textures);
            // The row background comes from v = 245 when the player has the required stack and
            // from v = 227 when they do not.
            GuiWorkstation.drawModalRectWithCustomSizedTexture(offsetX, offsetY.intValue(), 0, 227 + (this.hasItemStack(stack) ? 18 : 0), 57, 18, 512, 512, false);

            // Tooltip only when the cursor is inside the visible list area and over this entry
            if ((mouseX >= super.field_74198_m + 217) && (mouseX <= super.field_74198_m + 217 + 57) && (mouseY >= super.field_74197_n + 20) && (mouseY <= super.field_74197_n + 20 + 126)
                    && (mouseX >= offsetX) && (mouseX <= offsetX + 57) && (mouseY >= offsetY.intValue()) && (mouseY <= offsetY.intValue() + 18)) {
                tooltipToDraw = Arrays.asList(stack.func_82833_r());
            }
            // The icon is drawn from a copy with its amount forced to 1, leaving the recipe's
            // stack untouched; the real amount is printed as "x N" beside it.
            ItemStack renderStack = stack.func_77946_l();
            renderStack.field_77994_a = 1;

            RenderHelper.func_74518_a();
            RenderHelper.func_74520_c();
            GlStateManagerHelper.enableLighting();
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glColor4f(1, 1, 1, 1);
            // Both z levels are raised to 200 only while the icon draws and set back to 0
            // afterwards.
            this.field_73735_i = 200;
            this.field_74196_a.field_77023_b = 200;
            this.field_74196_a.func_77015_a(this.field_73886_k, this.field_73882_e.field_71446_o, renderStack, offsetX + 1, offsetY.intValue() + 1);
            this.field_74196_a.func_94148_a(this.field_73886_k, this.field_73882_e.field_71446_o, renderStack, offsetX + 1, offsetY.intValue() + 1, "");
            this.field_74196_a.field_77023_b = 0;
            this.field_73735_i = 0;
            GlStateManagerHelper.disableLighting();

            this.func_73731_b(this.field_73886_k, "x " + stack.field_77994_a, offsetX + 20, offsetY.intValue() + 6, 16777215);
        }
        GuiWorkstation.endGLScissor();

        this.drawModel(super.field_74198_m + 128, super.field_74197_n + 80, partialTicks, this.selectedItem);

        GL11.glPushMatrix();
        // Pushing the name 1000 units toward the viewer keeps it drawn over the preview model.
        GL11.glTranslated(0, 0, 1000);
        this.func_73732_a(this.field_73886_k, this.cachedItems.get(selectedItem).func_82833_r(), super.field_74198_m + 128, super.field_74197_n + 73, 16777215);
        GL11.glPopMatrix();

        GlStateManagerHelper.disableLighting();
        this.workstationScrollBar.draw(mouseX, mouseY);

        // Only one tooltip is kept per frame: later assignments overwrite earlier ones, so a
        // hovered material row wins over a hovered tab.
        if (!tooltipToDraw.isEmpty()) {
            this.drawHoveringText(tooltipToDraw, mouseX, mouseY, this.field_73886_k);
        }
        GL11.glColor4f(1, 1, 1, 1);
    }

    /**
     * Draws cachedItems[selectedItem] as a dropped item in the preview box. A
     * WorkstationItemRenderEvent is posted with a default scale of 125, and event.scale is read
     * only after the post, so listeners on the Forge bus can resize particular items. Front-face
     * culling is on while the model renders, and the method then disables culling and sets the
     * cull face back to GL_BACK.
     */
    private void drawModel(int x, int y, float partialTicks, int selectedItem) {
        ItemStack itemStack = cachedItems.get(selectedItem);
        entityItem.func_92058_a(itemStack);

        WorkstationItemRenderEvent event = new WorkstationItemRenderEvent(itemStack, 125);
        MinecraftForge.EVENT_BUS.post(event);

        GL11.glEnable(GL11.GL_CULL_FACE);
        GL11.glCullFace(GL11.GL_FRONT);
        // Same box the arrow buttons frame, so a large model cannot spill outside the preview
        // window.
        GuiWorkstation.startGLScissor(super.field_74198_m + 47, super.field_74197_n + 19, 161, 64);

        GL11.glPushMatrix();
        GL11.glTranslatef(x, y - 15, 100);
        // The model is turned 180 degrees about the screen axis and lifted 15 px before scaling.
        GL11.glRotatef(180, 0, 0, 1);
        GL11.glScalef(event.scale, event.scale, event.scale);
        this.field_74196_a.func_77014_a(entityItem, 0, 0, 0, 0, partialTicks);
        GL11.glPopMatrix();

        GuiWorkstation.endGLScissor();
        GL11.glDisable(GL11.GL_LIGHTING);
        GlStateManagerHelper.disableLighting();
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glCullFace(GL11.GL_BACK);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Advances field_70292_b on the preview entity once per screen update, independent of
        // frame rate.
        ++entityItem.field_70292_b;
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // Clicking a different tab replaces this screen with a new instance for that category.
        // A click on any tab returns before the superclass sees the click.
        if (mouseButton == 0 && hoveredRecipes != null) {
            if (recipes == hoveredRecipes) {
                return;
            }
            this.field_73882_e.field_71416_A.func_77366_a("random.click", 1, 1);
            this.field_73882_e.func_71373_a(new GuiWorkstation(tile, inventory, hoveredRecipes));
            return;
        }

        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    public boolean func_73868_f() {
        return false;
    }

    /**
     * Id 0 closes the screen, 1 crafts, and 2 and 3 step the preview index with wrap-around.
     */
    protected void func_73875_a(GuiButton btn) {
        switch (btn.field_73741_f) {
            case 0:
                this.field_73882_e.func_71373_a(null);
                break;
            case 1:
                ImmutableList<ItemStack> mats = this.recipes.getRecipe(cachedItems.get(selectedItem)).getMaterials();
                // Every material is checked against the player's inventory first; on the first
                // missing one the method returns and nothing is sent.
                for (ItemStack stack : mats) {
                    if (!this.hasItemStack(stack)) return;
                }

                // The request carries the selected result stack and ClientProxy.currentServerName.
                NGVehicles.getInstance().getNetwork().sendToServer(new MessageWorkstationCraft(cachedItems.get(selectedItem), ClientProxy.currentServerName));
                break;
            case 2:
                this.previewIndex--;
                // Stepping back from 0 wraps to the last index; with three recipes, 0 becomes 2.
                if (this.previewIndex < 0) this.previewIndex = this.previewMaxIndex;
                break;
            case 3:
                this.previewIndex++;
                // Stepping past the last index wraps to 0; with three recipes, 2 becomes 0.
                if (this.previewIndex > this.previewMaxIndex) this.previewIndex = 0;
                break;
        }
    }

    /**
     * Draws a framed tooltip next to the cursor: it sizes the box from the widest line and the
     * line count, moves it to stay on screen, paints the background and border as gradient
     * rectangles, and then writes each line.
     */
    protected void drawHoveringText(List list, int mouseX, int mouseY, FontRenderer font) {
        if (!list.isEmpty()) {
            GL11.glColor4f(1, 1, 1, 1);
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            int maxWidth = 0;
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                String line = (String) iterator.next();
                int lineWidth = font.func_78256_a(line);

                if (lineWidth > maxWidth) {
                    maxWidth = lineWidth;
                }
            }

            int tooltipX = mouseX + 12;
            int tooltipY = mouseY - 12;
            int tooltipHeight = 8;

            if (list.size() > 1) {
                // Height grows by 10 px per extra line plus a 2 px gap after the first: three
                // lines give 8 + 2 + 20 = 30.
                tooltipHeight += 2 + (list.size() - 1) * 10;
            }

            // Flips the tooltip to the left of the cursor when it would pass the right edge: with
            // the mouse at 300, maxWidth 80 and width 320, x goes from 312 to 204, ending 16 px
            // left of the cursor.
            if (tooltipX + maxWidth > this.field_73880_f) {
                tooltipX -= 28 + maxWidth;
            }

            // Pulls the box up so its bottom and 6 px of frame stay inside the screen height.
            if (tooltipY + tooltipHeight + 6 > this.field_73881_g) {
                tooltipY = this.field_73881_g - tooltipHeight - 6;
            }

            // A z level of 300 places the tooltip above the material icons drawn at 200.
            this.field_73735_i = 300.0F;
            this.field_74196_a.field_77023_b = 300.0F;
            int backgroundColor = -267386864;
            // The middle rectangle fills the box, and the four 1 px strips around it stop short of
            // one another, so the outermost corner pixels stay empty.
            func_73733_a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            func_73733_a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            func_73733_a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor);
            int borderColor = 1347420415;
            // Clearing the low bit of each of the three lower bytes and shifting right once halves
            // each colour channel, while the top byte is kept unchanged.
            int borderShadeColor = (borderColor & 16711422) >> 1 | borderColor & -16777216;
            // The side borders fade from borderColor at the top to the shaded colour at the
            // bottom, the top edge is solid borderColor and the bottom edge is solid shade.
            func_73733_a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColor, borderShadeColor);
            func_73733_a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3 - 1, borderColor, borderShadeColor);
            func_73733_a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColor, borderColor);
            func_73733_a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, borderShadeColor, borderShadeColor);

            for (int lineIndex = 0; lineIndex < list.size(); ++lineIndex) {
                String line = (String) list.get(lineIndex);
                font.func_78261_a(line, tooltipX, tooltipY, -1);

                // The first line gets 2 extra px below it, matching the 2 px added to the height.
                if (lineIndex == 0) {
                    tooltipY += 2;
                }

                tooltipY += 10;
            }
            this.field_73735_i = 0.0F;
            this.field_74196_a.field_77023_b = 0.0F;
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glColor4f(1, 1, 1, 1);
        }
    }

    /**
     * Offsets the materials list by the slider value once more than six materials exist. Rows are
     * 20 px apart, so at slider 1 the last row's bottom lands exactly on the 126 px box bottom:
     * with 10 materials the shift is -(10 - 6.4) * 20 = -72, and row 9 spans 128 to 146, while the
     * box runs from 20 to 146.
     */
    private float getSlide() {
        int counter = this.recipes.getRecipe(cachedItems.get(selectedItem)).getMaterials().size();

        return (float) (counter > 6 ? -(counter - 6.4) * 20 * this.workstationScrollBar.getSliderValue() : 0);
    }

    /**
     * Used both for the row colour in the materials list and for the check before a craft request.
     */
    public boolean hasItemStack(ItemStack stack) {
        return InventoryUtil.hasItemStackAmount(this.inventory, stack);
    }

    /**
     * A 65 by 15 text button drawn from the workstation sheet instead of the default button
     * texture.
     */
    public static class WorkstationButton extends GuiButton {
        private int packedFGColour;

        public WorkstationButton(int id, int x, int y, String label) {
            super(id, x, y, 65, 15, label);
        }

        @Override
        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
            if (this.field_73748_h) {
                FontRenderer fontrenderer = mc.field_71466_p;
                mc.func_110434_K().func_110577_a(GuiWorkstation.textures);
                GL11.glColor4f(1, 1, 1, 1);
                this.field_82253_i = mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                // The hovered look comes from v = 196 and the normal look from v = 211, one button
                // height below.
                GuiWorkstation.drawModalRectWithCustomSizedTexture(this.field_73746_c, this.field_73743_d, 0, 196 + (this.field_82253_i ? 0 : 15), this.field_73747_a, this.field_73745_b, 512, 512, false);
                this.func_73739_b(mc, mouseX, mouseY);
                int color = 14737632;

                // Label colour priority: a nonzero packedFGColour first, then the dimmer colour
                // when field_73742_g is false, then the hover colour, else the default.
                if (packedFGColour != 0) {
                    color = packedFGColour;
                } else if (!this.field_73742_g) {
                    color = 10526880;
                } else if (this.field_82253_i) {
                    color = 16777120;
                }

                this.func_73732_a(fontrenderer, this.field_73744_e, this.field_73746_c + this.field_73747_a / 2, this.field_73743_d + (this.field_73745_b - 8) / 2, color);
            }
        }
    }

    public static class CloseButton extends GuiButton {
        public CloseButton(int id, int x, int y) {
            super(id, x, y, 9, 9, "");
        }

        @Override
        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
            if (this.field_73748_h) {
                mc.func_110434_K().func_110577_a(GuiWorkstation.textures);
                GL11.glColor4f(1, 1, 1, 1);
                // A 9 by 9 sprite at u = 83, taken from v = 206 when hovered and from v = 196
                // otherwise.
                GuiWorkstation.drawModalRectWithCustomSizedTexture(this.field_73746_c, this.field_73743_d, 83, mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b ? 206 : 196, this.field_73747_a, this.field_73745_b, 512, 512, false);
                this.func_73739_b(mc, mouseX, mouseY);
            }
        }
    }

    public static class NavigateButton extends GuiButton {
        private boolean increment;

        public NavigateButton(int id, int x, int y, int width, int height, boolean increment) {
            super(id, x, y, width, height, "");
            this.increment = increment;
        }

        @Override
        public void func_73737_a(Minecraft mc, int mouseX, int mouseY) {
            if (this.field_73748_h) {
                mc.func_110434_K().func_110577_a(GuiWorkstation.textures);
                GL11.glColor4f(1, 1, 1, 1);
                this.field_82253_i = mouseX >= this.field_73746_c && mouseY >= this.field_73743_d && mouseX < this.field_73746_c + this.field_73747_a && mouseY < this.field_73743_d + this.field_73745_b;
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                // Draws an 8 by 16 arrow centred in the button, using u = 106 for the decrementing
                // arrow and u = 118 for the incrementing one, with the v offset 16 px lower when
                // hovered.
                GuiWorkstation.drawModalRectWithCustomSizedTexture(this.field_73746_c + this.field_73747_a / 2 - 4, this.field_73743_d + this.field_73745_b / 2 - 8, 106 + (increment ? 12 : 0), 196 + (this.field_82253_i ? 16 : 0), 8, 16, 512, 512, false);
                this.func_73739_b(mc, mouseX, mouseY);
            }
        }
    }

    /**
     * Vertical slider whose value runs from 0 to 1. It is an inner class because drawScroller
     * reads field_73882_e of the enclosing screen, and it polls the mouse during draw instead of
     * receiving click events.
     */
    public class WorkstationScrollBar extends Gui {
        protected float x;
        protected float y;
        protected int width;
        protected int height;
        private boolean dragging;
        protected float sliderValue = 0;
        private boolean selected;
        private boolean isPressed = false;
        /**
         * Each wheel notch moves the slider by this step, so twenty notches cover the whole range.
         */
        private float increment = 0.05f;

        public WorkstationScrollBar(float x, float y, int height) {
            this.x = x;
            this.y = y;
            this.width = 4;
            this.height = height;
        }

        public void setScrollIncrement(float increment) {
            this.increment = increment;
        }

        protected void drawScroller() {
            field_73882_e.field_71446_o.func_110577_a(GuiWorkstation.textures);
            // The thumb top moves over height - 16 px; with the 132 px bar that is 0 to 116 px
            // below y.
            GuiWorkstation.drawModalRectWithCustomSizedTexture(x, y + (height - 16) * sliderValue, 96, 196, 2, 12, 512, 512, false);
        }

        /**
         * Tracks the left button's state across frames in isPressed so a press and a release are
         * each handled once, on the frame the state changes.
         */
        public void draw(int mouseX, int mouseY) {
            drawScroller();

            if (!Mouse.isButtonDown(0)) {

                if (isPressed) {
                    this.mouseReleased(mouseX, mouseY);
                    isPressed = false;
                }
                // The wheel is read only while the button is up. Mouse.getDWheel takes the turn
                // since the last read and leaves the queued events to the screen's input handling.
                if (!Minecraft.func_71410_x().field_71474_y.field_85185_A) {
                    int wheel = Mouse.getDWheel();

                    if (wheel != 0) {
                        // Only the wheel's sign counts, and turning it up lowers the value, which
                        // moves the list back toward its first row.
                        if (wheel > 0) wheel = -1;
                        else if (wheel < 0) wheel = 1;
                        sliderValue += wheel * increment;

                        if (sliderValue < 0) sliderValue = 0;
                        if (sliderValue > 1) sliderValue = 1;
                    }
                }
            } else if (!this.isPressed) {
                this.isPressed = true;
                this.mousePressed(Minecraft.func_71410_x(), mouseX, mouseY);
            }
            // Called every frame, but it changes the value only while a drag started in
            // mousePressed is still active.
            this.mouseDragged(Minecraft.func_71410_x(), mouseX, mouseY);
        }

        protected void mouseDragged(Minecraft mc, int mouseX, int mouseY) {
            if (dragging) {
                // The value follows the cursor's position along the bar: with y at top + 21, a
                // cursor at top + 87 gives 66 / 132 = 0.5.
                sliderValue = (mouseY - y) / height;

                if (sliderValue < 0) {
                    sliderValue = 0;
                }

                if (sliderValue > 1) {
                    sliderValue = 1;
                }
            }
        }

        public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
            // The hit area extends 2 px past each side of the 4 px bar, giving an 8 px wide
            // target; a hit also jumps the value to the cursor.
            if (mouseX >= x - 2 && mouseX <= x + width + 2 && mouseY >= y && mouseY <= y + height) {
                selected = true;
                sliderValue = (mouseY - y) / height;

                if (sliderValue < 0) {
                    sliderValue = 0;
                }

                if (sliderValue > 1) {
                    sliderValue = 1;
                }

                dragging = true;
                return true;
            }
            return false;
        }

        public void mouseReleased(int mouseX, int mouseY) {
            if (selected) {
                selected = false;
                dragging = false;
            }
        }

        public float getSliderValue() {
            return sliderValue;
        }

        public void setHeight(int height) {
            this.height = height;
        }


        public void reset() {
            this.sliderValue = 0;
        }

        public void setSliderValue(float sliderValue) {
            this.sliderValue = sliderValue;
        }
    }


    /**
     * Draws one quad whose texture coordinates are pixel offsets divided by the sheet size, so u =
     * 262 with width 29 on a 512 px sheet spans 262 / 512 to 291 / 512.
     */
    public static void drawModalRectWithCustomSizedTexture(float x, float y, int u, int v, int width, int height, float textureWidth, float textureHeight, boolean filter) {
        if(filter) {
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        }
        GL11.glShadeModel(GL11.GL_FLAT);
        final float uScale = 1.0F / textureWidth;
        final float vScale = 1.0F / textureHeight;
        final Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0D, u * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y + height, 0.0D, (u + width) * uScale, (v + height) * vScale);
        tessellator.func_78374_a(x + width, y, 0.0D, (u + width) * uScale, v * vScale);
        tessellator.func_78374_a(x, y, 0.0D, u * uScale, v * vScale);
        tessellator.func_78381_a();
        // Both filters are set to GL_NEAREST after every call, including calls made with filter
        // false.
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
    }

    /**
     * Coordinates are divided by scale because the text is drawn inside the scaled matrix: at
     * scale 1.5, x = 100 becomes 66 in scaled space and lands at 99 on screen after truncation.
     * Centring subtracts half the scaled text width.
     */
    public void drawScaledString(String text, int x, int y, int color, float scale, boolean centered, boolean shadow) {
        GL11.glPushMatrix();
        GL11.glScalef(scale, scale, scale);
        float newX = x;
        if (centered) {
            newX = x - this.field_73886_k.func_78256_a(text) * scale / 2;
        }
        if (shadow) {
            // The shadow is drawn 1 px lower in a darker colour: the mask clears the two low bits
            // of each lower byte before shifting right by two, which leaves a quarter of each
            // channel, and the top byte is kept.
            this.field_73886_k.func_85187_a(text, (int) (newX / scale), (int) ((y + 1) / scale), (color & 16579836) >> 2 | color & -16777216, false);
        }
        this.field_73886_k.func_85187_a(text, (int) (newX / scale), (int) (y / scale), color, false);
        GL11.glPopMatrix();
        GL11.glColor4f(1, 1, 1, 1);
    }

    /**
     * Converts a GUI-space box to window pixels for glScissor, which measures from the bottom-left
     * corner, so y is flipped against field_71440_d. Only one box is active at a time, because
     * endGLScissor switches the test off entirely.
     */
    public static void startGLScissor(int x, int y, int width, int height) {
        final ScaledResolution resolution = new ScaledResolution(Minecraft.func_71410_x().field_71474_y, Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);

        final double scaledWidth = Minecraft.func_71410_x().field_71443_c / resolution.func_78327_c();
        final double scaledHeight = Minecraft.func_71410_x().field_71440_d / resolution.func_78324_d();

        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        // Each edge is floored separately and the size is taken as a difference, so rounding
        // matches the box edges. With a ratio of 2, a 1080 px height, y = 20 and height 126, the
        // bottom is 1080 - 292 = 788 and the height is 1040 - 788 = 252.
        GL11.glScissor((int) Math.floor(x * scaledWidth), (int) Math.floor(Minecraft.func_71410_x().field_71440_d - ((y + height) * scaledHeight)),
                (int) Math.floor((x + width) * scaledWidth) - (int) Math.floor(x * scaledWidth),
                (int) Math.floor(Minecraft.func_71410_x().field_71440_d - (y * scaledHeight)) - (int) Math.floor(Minecraft.func_71410_x().field_71440_d - ((y + height) * scaledHeight)));
    }

    public static void endGLScissor() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    /**
     * Renders an entity through RenderManager.field_78727_a at a GUI position: a negative x scale
     * mirrors it, the yaw turn is applied between opposite 135 degree turns about y, and pitch
     * tilts it about x.
     */
    public static void drawEntityModel(int x, int y, int scale, float yaw, float pitch, Entity entity) {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1, 1, 1, 1);

        GL11.glEnable(GL11.GL_LIGHTING);
        GlStateManagerHelper.enableLighting();
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 70);
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180, 0, 0, 1);
        GL11.glRotatef(135, 0, 1, 0);
        GL11.glRotatef(yaw * 2, 0, 1, 0);
        GL11.glRotatef(-135, 0, 1, 0);
        // The tilt grows with pitch and then levels off: pitch 40 gives atan(1) * 20, about 15.7,
        // applied as -15.7 degrees.
        GL11.glRotatef(-((float) Math.atan(pitch / 40)) * 20, 1, 0, 0);
        GL11.glTranslatef(0, entity.field_70129_M, 0);
        RenderManager.field_78727_a.field_78735_i = 180;
        RenderManager.field_78727_a.func_78719_a(entity, 0, 0, 0, 0, 1);
        GL11.glPopMatrix();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        // After rendering, GL_TEXTURE_2D is disabled on OpenGlHelper.field_77476_b, and
        // OpenGlHelper.field_77478_a is made active again.
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
    }
}
