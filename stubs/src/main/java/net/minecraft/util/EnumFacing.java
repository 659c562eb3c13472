// Stand-in for Minecraft 1.6.4's EnumFacing (net.minecraft.util.EnumFacing): only the type is named by the mod.
package net.minecraft.util;


public enum EnumFacing {
    ;
}
