// Stand-in for Minecraft 1.6.4's EntityPlayerMP (net.minecraft.entity.player.EntityPlayerMP): the server's player, with its window ids
// and the stacks of its open window sent to the client.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.PacketDispatcher;
import java.util.List;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ICrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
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

    /** onUpdate: the open window sends the slots that changed. */
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_71070_bA.func_75142_b();
    }

    /** sendContainerAndContentsToPlayer: the window-items packet, every slot's stack. */
    public void func_71110_a(Container container, List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) {
            func_71111_a(container, i, stacks.get(i));
        }
    }

    /** sendSlotContents: the set-slot packet; the client's open window takes the stack if its id is the same. */
    public void func_71111_a(Container container, int slot, ItemStack stack) {
        int windowId = container.field_75152_c;
        ItemStack copy = stack == null ? null : stack.func_77946_l();
        PacketDispatcher.sendToClient(() -> {
            Container open = Launch.current == null || Launch.current.clientPlayer == null ? null : Launch.current.clientPlayer.field_71070_bA;
            if (open != null && open.field_75152_c == windowId) {
                open.func_75139_a(slot).func_75215_d(copy);
            }
        });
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
