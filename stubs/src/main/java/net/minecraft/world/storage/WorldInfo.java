package net.minecraft.world.storage;


public class WorldInfo {
    public String func_76065_j() { return null; }
}
