// Stand-in for Forge 1.6.4's ForgeDirection (net.minecraftforge.common.ForgeDirection): the six sides in side-number order, and UNKNOWN.
package net.minecraftforge.common;

public enum ForgeDirection {
    DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;
}
