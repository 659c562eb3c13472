// Stand-in for Minecraft 1.6.4's GuiTextField (net.minecraft.client.gui.GuiTextField): real one-line text editing, drawn plainly.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
    private final FontRenderer fontRenderer;
    private final int xPosition;
    private final int yPosition;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorCounter;
    private int cursorPosition;
    private boolean enableBackgroundDrawing = true;
    private boolean isFocused;

    public GuiTextField(FontRenderer fontRenderer, int x, int y, int width, int height) {
        this.fontRenderer = fontRenderer;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    /** updateCursorCounter: counts ticks for the cursor blink. */
    public void func_73780_a() {
        cursorCounter++;
    }

    public String func_73781_b() {
        return text;
    }

    public void func_73786_a(boolean enable) {
        enableBackgroundDrawing = enable;
    }

    /** mouseClicked: a click inside the field focuses it and puts the cursor at the clicked character; outside unfocuses. */
    public void func_73793_a(int mouseX, int mouseY, int button) {
        int left = enableBackgroundDrawing ? xPosition + 4 : xPosition;
        boolean inside = mouseX >= xPosition && mouseX < xPosition + width && mouseY >= yPosition && mouseY < yPosition + height;
        isFocused = inside;
        if (inside && button == 0) {
            int chars = 0;
            while (chars < text.length() && fontRenderer.func_78256_a(text.substring(0, chars + 1)) <= mouseX - left) {
                chars++;
            }
            cursorPosition = chars;
        }
    }

    /** drawTextBox: the frame (if enabled), the text and, while focused, the blinking cursor. */
    public void func_73795_f() {
        if (enableBackgroundDrawing) {
            func_73733_a(xPosition - 1, yPosition - 1, xPosition + width + 1, yPosition + height + 1, 0xFFA0A0A0, 0xFFA0A0A0);
            func_73733_a(xPosition, yPosition, xPosition + width, yPosition + height, 0xFF000000, 0xFF000000);
        }
        int x = enableBackgroundDrawing ? xPosition + 4 : xPosition;
        int y = enableBackgroundDrawing ? yPosition + (height - 8) / 2 : yPosition;
        // The whole text is drawn with no scrolling or clipping, unlike Minecraft's field, which
        // scrolls and trims it to the width.
        fontRenderer.func_78261_a(text, x, y, 0xE0E0E0);
        if (isFocused && cursorCounter / 6 % 2 == 0) {
            // The cursor is always an underscore here; Minecraft's field draws a thin bar when the
            // cursor is before the end or the text is full.
            fontRenderer.func_78261_a("_", x + fontRenderer.func_78256_a(text.substring(0, cursorPosition)), y, 0xD0D0D0);
        }
    }

    /** textboxKeyTyped: while focused, edits the text at the cursor; true when the key was used. */
    public boolean func_73802_a(char typedChar, int keyCode) {
        if (!isFocused) {
            return false;
        }
        // Minecraft's field also handles shift selection and Ctrl+A, C, V and X; this stub has no
        // selection or clipboard.
        switch (keyCode) {
            case Keyboard.KEY_BACK:
                if (cursorPosition > 0) {
                    text = text.substring(0, cursorPosition - 1) + text.substring(cursorPosition);
                    cursorPosition--;
                }
                return true;
            case Keyboard.KEY_DELETE:
                if (cursorPosition < text.length()) {
                    text = text.substring(0, cursorPosition) + text.substring(cursorPosition + 1);
                }
                return true;
            case Keyboard.KEY_LEFT:
                cursorPosition = Math.max(0, cursorPosition - 1);
                return true;
            case Keyboard.KEY_RIGHT:
                cursorPosition = Math.min(text.length(), cursorPosition + 1);
                return true;
            case Keyboard.KEY_HOME:
                cursorPosition = 0;
                return true;
            case Keyboard.KEY_END:
                cursorPosition = text.length();
                return true;
            default:
                // Chat-allowed characters only: no control characters, DEL or the formatting sign.
                if (typedChar < ' ' || typedChar == 127 || typedChar == '\u00a7') {
                    return false;
                }
                if (text.length() < maxStringLength) {
                    text = text.substring(0, cursorPosition) + typedChar + text.substring(cursorPosition);
                    cursorPosition++;
                }
                return true;
        }
    }

    /** setMaxStringLength: longer text is cut. */
    public void func_73804_f(int length) {
        maxStringLength = length;
        if (text.length() > length) {
            text = text.substring(0, length);
            cursorPosition = Math.min(cursorPosition, length);
        }
    }
}
