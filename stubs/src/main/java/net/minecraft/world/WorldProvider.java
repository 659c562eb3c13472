package net.minecraft.world;


public abstract class WorldProvider {
    public int field_76574_g;
}
