package fr.zenvotec.ngvehicles.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;

import static org.lwjgl.opengl.GL11.*;

/**
 * A scrolling graduated tape for the helicopter HUD. The drawn value sits at the middle mark and
 * the graduations slide past it; each graduation is labelled with its value.
 */
public class GuiScale {

    /** Depth of the tape across its axis: the long ticks span all of it, the short ones half. */
    private static final int THICKNESS = 6;

    private final int graduations;
    private final int tickSpacing;
    private final int ticksPerGraduation;
    private final int valuePerGraduation;
    private final float textScale;
    private final boolean horizontal;
    private final boolean labelsAfter;

    /**
     * @param graduations        graduations visible along the tape
     * @param tickSpacing        pixels between two ticks
     * @param ticksPerGraduation ticks from one graduation to the next
     * @param valuePerGraduation value step between two graduations
     * @param textScale          scale of the labels
     * @param horizontal         a horizontal tape, else a vertical one
     * @param labelsAfter        labels below a horizontal tape or right of a vertical one, else
     *                           above or left
     */
    public GuiScale(int graduations, int tickSpacing, int ticksPerGraduation, int valuePerGraduation, float textScale, boolean horizontal, boolean labelsAfter) {
        this.graduations = graduations;
        this.tickSpacing = tickSpacing;
        this.ticksPerGraduation = ticksPerGraduation;
        this.valuePerGraduation = valuePerGraduation;
        this.textScale = textScale;
        this.horizontal = horizontal;
        this.labelsAfter = labelsAfter;
    }

    private int getLength() {
        return graduations * ticksPerGraduation * tickSpacing;
    }

    public int getWidth() {
        return horizontal ? getLength() : THICKNESS;
    }

    public int getHeight() {
        return horizontal ? THICKNESS : getLength();
    }

    /**
     * Draws the tape with (x, y) as its top-left corner, centred on value.
     */
    public void draw(int x, int y, double value) {
        final int length = getLength();
        final double half = length / 2.0D;
        final double valuePerTick = (double) valuePerGraduation / ticksPerGraduation;
        final double pixelsPerValue = tickSpacing / valuePerTick;
        // Ticks run along the tape from its base line, which lies on the side away from the labels.
        final int base = labelsAfter ? 0 : THICKNESS;
        final int direction = labelsAfter ? 1 : -1;
        final long first = (long) Math.ceil(value / valuePerTick - half / tickSpacing);
        final long last = (long) Math.floor(value / valuePerTick + half / tickSpacing);
        final FontRenderer fontRenderer = Minecraft.func_71410_x().field_71466_p;
        final Tessellator tessellator = Tessellator.field_78398_a;

        glEnable(GL_BLEND);
        glDisable(GL_TEXTURE_2D);
        glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
        // Mode 1 is GL_LINES: every two vertices make one segment.
        tessellator.func_78371_b(GL_LINES);
        tessellator.func_78386_a(1.0F, 1.0F, 1.0F);
        addLine(tessellator, x, y, 0, base, length, base);
        for (long tick = first; tick <= last; tick++) {
            double along = position(half, tick * valuePerTick - value, pixelsPerValue);
            int depth = tick % ticksPerGraduation == 0 ? THICKNESS : THICKNESS / 2;
            addLine(tessellator, x, y, along, base, along, base + direction * depth);
        }
        tessellator.func_78381_a();

        // The middle mark shows where the current value reads.
        tessellator.func_78371_b(GL_LINES);
        tessellator.func_78386_a(1.0F, 0.8F, 0.0F);
        addLine(tessellator, x, y, half, -2, half, THICKNESS + 2);
        tessellator.func_78381_a();
        glEnable(GL_TEXTURE_2D);
        glDisable(GL_BLEND);

        for (long tick = first; tick <= last; tick++) {
            if (tick % ticksPerGraduation != 0) continue;
            String label = String.valueOf(Math.round(tick * valuePerTick));
            double along = position(half, tick * valuePerTick - value, pixelsPerValue);
            float textWidth = fontRenderer.func_78256_a(label) * textScale;
            float textHeight = 8 * textScale;
            float labelX;
            float labelY;
            if (horizontal) {
                labelX = (float) (x + along - textWidth / 2);
                labelY = labelsAfter ? y + THICKNESS + 2 : y - textHeight - 2;
            } else {
                labelX = labelsAfter ? x + THICKNESS + 2 : x - textWidth - 2;
                labelY = (float) (y + along - textHeight / 2);
            }
            glPushMatrix();
            glTranslatef(labelX, labelY, 0.0F);
            glScalef(textScale, textScale, 1.0F);
            fontRenderer.func_78276_b(label, 0, 0, 0xFFFFFF);
            glPopMatrix();
        }
    }

    /**
     * Distance along the tape of a value offset from the middle; higher values lie right on a
     * horizontal tape and up on a vertical one.
     */
    private double position(double half, double offset, double pixelsPerValue) {
        return horizontal ? half + offset * pixelsPerValue : half - offset * pixelsPerValue;
    }

    private void addLine(Tessellator tessellator, int x, int y, double along1, double across1, double along2, double across2) {
        if (horizontal) {
            tessellator.func_78377_a(x + along1, y + across1, 0.0D);
            tessellator.func_78377_a(x + along2, y + across2, 0.0D);
        } else {
            tessellator.func_78377_a(x + across1, y + along1, 0.0D);
            tessellator.func_78377_a(x + across2, y + along2, 0.0D);
        }
    }
}
