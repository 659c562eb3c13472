// Stand-in for Minecraft 1.6.4's Icon (net.minecraft.util.Icon): a texture sprite handle, only the type is used.
package net.minecraft.util;


public interface Icon {
}
