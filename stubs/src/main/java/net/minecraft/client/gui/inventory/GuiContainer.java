package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
    protected int field_74194_b;
    protected int field_74195_c;
    protected int field_74197_n;
    protected int field_74198_m;
    public GuiContainer(Container container) {}
    protected GuiContainer() {}
    protected abstract void func_74185_a(float p0, int p1, int p2);
}
