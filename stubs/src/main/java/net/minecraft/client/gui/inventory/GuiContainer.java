// Stand-in for Minecraft 1.6.4's GuiContainer (net.minecraft.client.gui.inventory.GuiContainer): a container screen whose slot clicks go to the player's open container.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {
    protected static RenderItem field_74196_a = new RenderItem();
    protected int field_74194_b = 176;
    protected int field_74195_c = 166;
    protected int field_74197_n;
    protected int field_74198_m;
    public Container field_74193_d;

    public GuiContainer(Container container) {
        this.field_74193_d = container;
    }

    /** initGui: the client player's open container becomes this screen's, and the panel is centred. */
    public void func_73866_w_() {
        super.func_73866_w_();
        if (field_73882_e.field_71439_g != null) {
            field_73882_e.field_71439_g.field_71070_bA = field_74193_d;
        }
        field_74198_m = (field_73880_f - field_74194_b) / 2;
        field_74197_n = (field_73881_g - field_74195_c) / 2;
    }

    /** drawScreen: background layer, buttons, the slots that can be hovered with their items, foreground layer, the held stack. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73873_v_();
        func_74185_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        boolean gl = Minecraft.isDisplayCreated();
        if (gl) {
            GL11.glPushMatrix();
            GL11.glTranslatef(field_74198_m, field_74197_n, 0.0F);
        }
        for (Object o : field_74193_d.field_75151_b) {
            Slot slot = (Slot) o;
            if (!slot.func_111238_b()) {
                continue;
            }
            drawStack(slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);
            if (isOver(slot, mouseX, mouseY)) {
                func_73733_a(slot.field_75223_e, slot.field_75221_f, slot.field_75223_e + 16, slot.field_75221_f + 16, 0x80FFFFFF, 0x80FFFFFF);
            }
        }
        func_74189_g(mouseX, mouseY);
        if (gl) {
            GL11.glPopMatrix();
        }
        if (field_73882_e.field_71439_g != null) {
            drawStack(field_73882_e.field_71439_g.field_71071_by.func_70445_o(), mouseX - 8, mouseY - 8);
        }
    }

    private void drawStack(ItemStack stack, int x, int y) {
        if (stack != null) {
            field_74196_a.func_82406_b(field_73886_k, field_73882_e.field_71446_o, stack, x, y);
            field_74196_a.func_94148_a(field_73886_k, field_73882_e.field_71446_o, stack, x, y, null);
        }
    }

    /** drawGuiContainerForegroundLayer, drawn relative to the panel's corner. */
    protected void func_74189_g(int mouseX, int mouseY) {}

    protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);

    private boolean isOver(Slot slot, int mouseX, int mouseY) {
        int x = mouseX - field_74198_m;
        int y = mouseY - field_74197_n;
        return x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17;
    }

    /**
     * mouseClicked: the buttons first, then a click on a slot (mode 1 with shift held), or outside the
     * panel (slot -999, which drops the held stack), goes to the player's open container.
     */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        if (mouseButton != 0 && mouseButton != 1) {
            return;
        }
        int slotId = -1;
        for (Object o : field_74193_d.field_75151_b) {
            Slot slot = (Slot) o;
            if (slot.func_111238_b() && isOver(slot, mouseX, mouseY)) {
                slotId = slot.field_75222_d;
            }
        }
        boolean outside = mouseX < field_74198_m || mouseY < field_74197_n || mouseX >= field_74198_m + field_74194_b || mouseY >= field_74197_n + field_74195_c;
        if (slotId == -1 && outside) {
            slotId = -999;
        }
        if (slotId != -1) {
            field_73882_e.windowClick(field_74193_d.field_75152_c, slotId, mouseButton, slotId != -999 && func_73877_p() ? 1 : 0);
        }
    }

    /** keyTyped: Escape closes the screen through the player. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_73882_e.field_71439_g.func_71053_j();
        }
    }

    /** onGuiClosed: the container is told the player left it. */
    public void func_73874_b() {
        if (field_73882_e != null && field_73882_e.field_71439_g != null) {
            field_74193_d.func_75134_a(field_73882_e.field_71439_g);
        }
    }

    public boolean func_73868_f() {
        return false;
    }
}
