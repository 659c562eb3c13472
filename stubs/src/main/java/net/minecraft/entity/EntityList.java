package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityList {
    public static Entity func_75620_a(String p0, World p1) { return null; }
}
