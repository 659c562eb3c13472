// Stand-in for Minecraft 1.6.4's GuiScreen (net.minecraft.client.gui.GuiScreen): a screen's buttons, clicks and keys; drawn only when a window exists.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
    public int field_73880_f;
    public int field_73881_g;
    protected Minecraft field_73882_e;
    protected FontRenderer field_73886_k;
    protected List field_73887_h = new ArrayList();
    private GuiButton selectedButton;

    public GuiScreen() {}

    public static boolean func_73861_o() {
        return Minecraft.isDisplayCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));
    }

    /** isShiftKeyDown. */
    public static boolean func_73877_p() {
        return Minecraft.isDisplayCreated() && (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
    }

    /** drawScreen: the buttons. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_73887_h) {
            ((GuiButton) button).func_73737_a(field_73882_e, mouseX, mouseY);
        }
    }

    /** mouseClicked: a left click on a button plays the click sound and performs its action. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (Object o : new ArrayList(field_73887_h)) {
            GuiButton button = (GuiButton) o;
            if (button.func_73736_c(field_73882_e, mouseX, mouseY)) {
                selectedButton = button;
                field_73882_e.field_71416_A.func_77366_a("random.click", 1.0F, 1.0F);
                func_73875_a(button);
            }
        }
    }

    /** mouseMovedOrUp: releasing the left button releases the pressed button. */
    protected void func_73879_b(int mouseX, int mouseY, int which) {
        if (selectedButton != null && which == 0) {
            selectedButton.func_73740_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    /** setWorldAndResolution: the screen is (re)built for this size. */
    public void func_73872_a(Minecraft mc, int width, int height) {
        this.field_73882_e = mc;
        this.field_73886_k = mc.field_71466_p;
        this.field_73880_f = width;
        this.field_73881_g = height;
        this.field_73887_h.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public boolean func_73868_f() {
        return true;
    }

    /** keyTyped: Escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            field_73882_e.func_71373_a(null);
        }
    }

    /** onGuiClosed. */
    public void func_73874_b() {}

    public void func_73873_v_() {
        func_73733_a(0, 0, field_73880_f, field_73881_g, 0xC0101010, 0xD0101010);
    }

    protected void func_73875_a(GuiButton button) {}

    public void func_73876_c() {}

    /** A click at scaled screen coordinates, as a mouse press in the window delivers it. */
    public void mouseClick(int mouseX, int mouseY, int mouseButton) {
        func_73864_a(mouseX, mouseY, mouseButton);
    }

    /** A mouse button released at scaled screen coordinates. */
    public void mouseRelease(int mouseX, int mouseY, int mouseButton) {
        func_73879_b(mouseX, mouseY, mouseButton);
    }

    /** A key press, as the keyboard in the window delivers it. */
    public void keyType(char typedChar, int keyCode) {
        func_73869_a(typedChar, keyCode);
    }

    /** handleInput: the window's queued mouse and key events go to this screen. */
    public void handleInput() {
        while (field_73882_e.field_71462_r == this && Mouse.next()) {
            int x = Mouse.getEventX() * field_73880_f / field_73882_e.field_71443_c;
            int y = field_73881_g - Mouse.getEventY() * field_73881_g / field_73882_e.field_71440_d - 1;
            if (Mouse.getEventButton() >= 0) {
                if (Mouse.getEventButtonState()) {
                    mouseClick(x, y, Mouse.getEventButton());
                } else {
                    mouseRelease(x, y, Mouse.getEventButton());
                }
            }
        }
        while (field_73882_e.field_71462_r == this && Keyboard.next()) {
            if (Keyboard.getEventKeyState()) {
                keyType(Keyboard.getEventCharacter(), Keyboard.getEventKey());
            }
        }
    }
}
