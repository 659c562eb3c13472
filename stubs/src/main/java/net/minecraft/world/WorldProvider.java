// Stand-in for Minecraft 1.6.4's WorldProvider (net.minecraft.world.WorldProvider): only the dimension id.
package net.minecraft.world;

public abstract class WorldProvider {
    /** dimensionId: 0 is the overworld. */
    public int field_76574_g;
}
