// Stand-in for Minecraft 1.6.4's ScaledResolution (net.minecraft.client.gui.ScaledResolution): the GUI scale of a window size.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution {
    private int scaleFactor = 1;
    private final double scaledWidthD;
    private final double scaledHeightD;

    /** The GUI scale is the setting (0 is automatic: the largest keeping at least 320 x 240 scaled pixels). */
    public ScaledResolution(GameSettings settings, int displayWidth, int displayHeight) {
        int limit = settings.field_74335_Z == 0 ? 1000 : settings.field_74335_Z;
        while (scaleFactor < limit && displayWidth / (scaleFactor + 1) >= 320 && displayHeight / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        scaledWidthD = displayWidth / (double) scaleFactor;
        scaledHeightD = displayHeight / (double) scaleFactor;
    }

    public double func_78324_d() {
        return scaledHeightD;
    }

    public int func_78326_a() {
        return (int) Math.ceil(scaledWidthD);
    }

    public double func_78327_c() {
        return scaledWidthD;
    }

    public int func_78328_b() {
        return (int) Math.ceil(scaledHeightD);
    }
}
