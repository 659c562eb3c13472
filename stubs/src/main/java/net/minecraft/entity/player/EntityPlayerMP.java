// Stand-in for Minecraft 1.6.4's EntityPlayerMP (net.minecraft.entity.player.EntityPlayerMP): the server's player, with its window ids.
package net.minecraft.entity.player;

import net.minecraft.inventory.ICrafting;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer implements ICrafting {
    public int field_71139_cq;

    public EntityPlayerMP(World world, String username) {
        super(world, username);
        this.field_70129_M = 0.0F;
    }

    /** canCommandSenderUseCommand: the server's operators may. */
    public boolean func_70003_b(int level, String command) {
        MinecraftServer server = MinecraftServer.func_71276_C();
        return server != null && server.func_71203_ab().ops.contains(this.field_71092_bJ);
    }

    /** incrementWindowID: each window the server opens gets the next id. */
    public void func_71117_bO() {
        this.field_71139_cq++;
    }

    /** closeScreen: the open container is told it closes. */
    public void func_71053_j() {
        if (this.field_71070_bA != this.field_71069_bz) {
            this.field_71070_bA.func_75134_a(this);
        }
        super.func_71053_j();
    }
}
