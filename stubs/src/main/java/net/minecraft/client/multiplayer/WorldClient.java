// Stand-in for Minecraft 1.6.4's WorldClient (net.minecraft.client.multiplayer.WorldClient): the plain world, on the client side.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        this.field_72995_K = true;
    }
}
