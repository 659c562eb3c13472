package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class ScaledResolution {
    public ScaledResolution(GameSettings settings, int displayWidth, int displayHeight) {}
    protected ScaledResolution() {}
    public double func_78324_d() { return 0; }
    public int func_78326_a() { return 0; }
    public double func_78327_c() { return 0; }
    public int func_78328_b() { return 0; }
}
