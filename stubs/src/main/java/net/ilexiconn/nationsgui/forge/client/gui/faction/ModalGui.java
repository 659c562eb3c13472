// Stand-in for NationsGUI's ModalGui: a dialog box centred over the screen it was opened from.
package net.ilexiconn.nationsgui.forge.client.gui.faction;

import net.ilexiconn.nationsgui.forge.client.ClientEventHandler;
import net.ilexiconn.nationsgui.forge.client.gui.modern.ModernGui;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class ModalGui extends GuiScreen {
    /** The box spans the callers' layout: controls from guiLeft + 53 to guiLeft + 303, rows to guiTop + 115. */
    private static final int WIDTH = 356;
    private static final int HEIGHT = 130;
    public GuiScreen guiFrom;
    public int guiLeft;
    public int guiTop;

    public ModalGui(GuiScreen guiFrom) {
        this.guiFrom = guiFrom;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        this.guiLeft = (this.field_73880_f - WIDTH) / 2;
        this.guiTop = (this.field_73881_g - HEIGHT) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_73873_v_();
        if (Minecraft.isDisplayCreated()) {
            ClientEventHandler.STYLE.bindTexture("faction_modal");
            ModernGui.drawModalRectWithCustomSizedTexture(this.guiLeft, this.guiTop, 0, 0, WIDTH, HEIGHT, 512, 512, false);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
