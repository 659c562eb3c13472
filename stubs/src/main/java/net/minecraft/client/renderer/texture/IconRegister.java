package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister {
    public Icon func_94245_a(String p0);
}
