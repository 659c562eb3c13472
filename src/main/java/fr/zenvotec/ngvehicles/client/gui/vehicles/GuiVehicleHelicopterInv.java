/*
 * Draws the helicopter's storage screen as one tab of the vehicle configuration set. It shows a
 * column of tabs from GuiVehicleConfig.TABS on the left, the vehicle panel with its name and icon,
 * and the player inventory strip from the vanilla chest texture below. The container passed in
 * supplies the slots. Clicking a tab other than this screen's own runs that tab's call, and every
 * click is also forwarded to the GuiContainer handler.
 */
package fr.zenvotec.ngvehicles.client.gui.vehicles;

import fr.zenvotec.ngvehicles.client.render.utils.GlStateManagerHelper;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;

import net.ilexiconn.nationsgui.forge.client.gui.GuiScreenTab;
import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiVehicleHelicopterInv extends GuiContainer implements GuiScreenTab
{
    private static final ResourceLocation CHEST_GUI_TEXTURE = new ResourceLocation("textures/gui/container/generic_54.png");
    private final int inventoryRows;
    private final EntityCombatHelicopter combatHelicopter;

    public GuiVehicleHelicopterInv(Container container, EntityCombatHelicopter combatHelicopter)
    {
        super(container);
        // Nine slots per row, so a 63-slot container gives 7; integer division drops any partial
        // row.
        this.inventoryRows = container.field_75151_b.size() / 9;
        this.combatHelicopter = combatHelicopter;
        this.field_74195_c = 336;
    }

    /**
     * Returns the runtime class, which the tab loops compare with getClass() to pick the
     * highlighted tab.
     */
    public Class<? extends GuiScreen> getClassReferent() {
        return this.getClass();
    }

    /**
     * Empty, so choosing this entry from the tab strip opens nothing.
     */
    public void call() {}

    /**
     * Draw the background layer for the GuiContainer: tabs, panel, vehicle icon and player inventory
     */
    protected void func_74185_a(float partialTicks, int mx, int my)
    {
        // The label follows func_73861_o() every frame and sits at fixed screen position 25,25
        // rather than relative to the panel.
        this.field_73886_k.func_78276_b(func_73861_o() ? "CTRL ON" : "CTRL OFF", 25, 25, 16777215);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(GuiVehicleConfig.TEXTURE);

        // Tabs are 30 px tall and 31 px apart, starting 47 px below the panel top, so tab i = 2
        // spans top+109 to top+139. They are drawn before the panel, which then covers their right
        // edge.
        for (int i = 0; i < GuiVehicleConfig.TABS.size(); i++){
            GuiScreenTab type = GuiVehicleConfig.TABS.get(i);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

            int iconColumn = GuiVehicleConfig.getTabIndex(GuiVehicleConfig.TABS.get(i));

            // The current tab is 29 px wide from u=483, starting 23 px left of the panel; the
            // others are 23 px wide from u=460, starting 19 px left. Icons come from v=30 at u =
            // 461 + 17 × index, so index 2 gives u=495.
            if (this.getClass() == type.getClassReferent()){

                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.field_74198_m - 23, this.field_74197_n + 47 + i * 31, 483, 0, 29, 30, 512, 512, false
                );

                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.field_74198_m - 23 + 4, this.field_74197_n + 47 + i * 31 + 6, 461 + (iconColumn * 17), 30, 17, 17, 512, 512, false
                );

            } else {
                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.field_74198_m - 19, this.field_74197_n + 47 + i * 31, 460, 0, 23, 30, 512, 512, false
                );

                // Unselected icons are blended at 0.75 alpha to look dimmed.
                GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
                GL11.glEnable(GL11.GL_BLEND);
                GL11.glColor4f(1.0F, 1.0F, 1.0F, 0.75f);
                ModernGui.drawModalRectWithCustomSizedTexture(
                        this.field_74198_m - 19 + 4, this.field_74197_n + 47 + i * 31 + 6, 461 + (iconColumn * 17), 30, 17, 17, 512, 512, false
                );
                GL11.glDisable(GL11.GL_BLEND);
            }
        }

        ModernGui.drawModalRectWithCustomSizedTexture(
                this.field_74198_m, this.field_74197_n, 0, 326, 182, 163, 512, 512, false
        );

        ModernGui.drawScaledString(I18n.func_135053_a(this.combatHelicopter.func_70023_ak()), this.field_74198_m + 34, this.field_74197_n + 13, 16777215, 1.5f, false, false);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(this.combatHelicopter.getGuiIcon());
        ModernGui.drawModalRectWithCustomSizedTexture(
                this.field_74198_m + 8, this.field_74197_n + 8, 0, 0, 18, 18, 18, 18, false
        );

        // Clears the 0.75 alpha that a last unselected tab can leave behind, before the inventory
        // strip is drawn.
        GlStateManagerHelper.color(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_73882_e.func_110434_K().func_110577_a(CHEST_GUI_TEXTURE);
        // Copies the lower 176×88 part of the chest texture, 162 px below the panel top.
        this.func_73729_b(this.field_74198_m + 3, this.field_74197_n + 162, 0, 134, 176, 88);
    }

    @Override
    protected void func_73864_a(int mx, int my, int b){
        if (b == 0) {

            for (int i = 0; i < GuiVehicleConfig.TABS.size(); i++){

                GuiScreenTab type = GuiVehicleConfig.TABS.get(i);

                // The hit box runs from 20 px left of the panel to 3 px inside it, over the tab's
                // 31 px row.
                if ((mx >= this.field_74198_m - 20) && (mx <= this.field_74198_m + 3) && (my >= this.field_74197_n + 47 + i * 31) && (my <= (this.field_74197_n + 47 + 30 + i * 31))) {

                    this.field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);

                    // Clicking the current tab only plays the sound. Any exception while opening
                    // another tab is printed and the click carries on.
                    if (this.getClass() != type.getClassReferent()) {
                        try {
                            type.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        }
        super.func_73864_a(mx, my, b);
    }

}
