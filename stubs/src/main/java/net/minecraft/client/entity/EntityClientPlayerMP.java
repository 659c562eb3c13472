// Stand-in for Minecraft 1.6.4's EntityClientPlayerMP (net.minecraft.client.entity.EntityClientPlayerMP): the local player of a networked client.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayerSP {
    public EntityClientPlayerMP(World world, String name) {
        super(world, name);
    }

    /** closeScreen: the server side leaves its open container too, as the close-window packet does. */
    public void func_71053_j() {
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP serverPlayer = server == null ? null : server.func_71203_ab().func_72361_f(field_71092_bJ);
        if (serverPlayer != null) {
            serverPlayer.func_71053_j();
        }
        super.func_71053_j();
    }
}
