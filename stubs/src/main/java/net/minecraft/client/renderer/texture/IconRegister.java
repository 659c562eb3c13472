// Stand-in for Minecraft 1.6.4's IconRegister (net.minecraft.client.renderer.texture.IconRegister): what items register their icons with.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister {
    public Icon func_94245_a(String p0);
}
