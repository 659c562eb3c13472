// Stand-in for Minecraft 1.6.4's EntityPlayerSP (net.minecraft.client.entity.EntityPlayerSP): the local player; closing its screen closes the window's screen.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    /** closeScreen. */
    public void func_71053_j() {
        super.func_71053_j();
        Minecraft.func_71410_x().func_71373_a(null);
    }
}
