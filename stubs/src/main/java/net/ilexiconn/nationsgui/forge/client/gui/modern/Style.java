// Stand-in for NationsGUI's GUI style: binds one of its GUI textures by name.
package net.ilexiconn.nationsgui.forge.client.gui.modern;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class Style {
    public void bindTexture(String name) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("nationsgui", "textures/gui/" + name + ".png"));
    }
}
