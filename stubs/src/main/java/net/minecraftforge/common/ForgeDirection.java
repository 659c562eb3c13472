package net.minecraftforge.common;


public enum ForgeDirection {
    EAST, NORTH, SOUTH, WEST;
}
