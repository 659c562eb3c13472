// Stand-in for Minecraft 1.6.4's WorldServer (net.minecraft.world.WorldServer): the plain world, on the server side (dimension 0).
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() {
        this.field_72995_K = false;
    }
}
