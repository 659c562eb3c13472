// Stand-in for Minecraft 1.6.4's EntityPlayer (net.minecraft.entity.player.EntityPlayer): name, inventory, containers, chat, item drops and getting off by sneaking.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.NetworkRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender, cpw.mods.fml.common.network.Player {
    public String field_71092_bJ;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** inventoryContainer: the player's own inventory, open when no other container is */
    public Container field_71069_bz = new Container() {
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    };
    public Container field_71070_bA = this.field_71069_bz;
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Every chat line sent to this player, oldest first. */
    public final List<String> chatMessages = new ArrayList<String>();

    public EntityPlayer(World world, String username) {
        super(world);
        this.field_71092_bJ = username;
        this.field_70129_M = 1.62F;
    }

    public String func_70023_ak() {
        return this.field_71092_bJ;
    }

    public String getDisplayName() {
        return this.field_71092_bJ;
    }

    public World func_130014_f_() {
        return this.field_70170_p;
    }

    /** The living update, then each carried item's own tick (decrementAnimations), as the player's update does. */
    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_71071_by.func_70429_k();
    }

    /** updateRidden: on the server a sneaking rider gets off and stops sneaking. */
    public void func_70098_U() {
        if (!this.field_70170_p.field_72995_K && this.func_70093_af()) {
            this.func_70078_a(null);
            this.func_70095_a(false);
        } else {
            super.func_70098_U();
        }
    }

    /** canCommandSenderUseCommand: none here; the server's player asks the operator list. */
    public boolean func_70003_b(int level, String command) {
        return false;
    }

    /** sendChatToPlayer */
    public void func_70006_a(ChatMessageComponent message) {
        this.chatMessages.add(message.toString());
    }

    /** addChatMessage */
    public void func_71035_c(String message) {
        this.chatMessages.add(message);
    }

    /** closeScreen: back to the player's own inventory. */
    public void func_71053_j() {
        this.field_71070_bA = this.field_71069_bz;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.instance().openGui(this, mod, modGuiId, world, x, y, z);
    }

    /** dropPlayerItem: throws the stack in front of the player as an item entity. */
    public EntityItem func_71021_b(ItemStack stack) {
        if (stack == null) {
            return null;
        }
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u - this.field_70129_M + 1.62D - 0.3D, this.field_70161_v, stack);
        double speed = 0.3D;
        item.field_70159_w = -Math.sin(Math.toRadians(this.field_70177_z)) * Math.cos(Math.toRadians(this.field_70125_A)) * speed;
        item.field_70179_y = Math.cos(Math.toRadians(this.field_70177_z)) * Math.cos(Math.toRadians(this.field_70125_A)) * speed;
        item.field_70181_x = -Math.sin(Math.toRadians(this.field_70125_A)) * speed + 0.1D;
        this.field_70170_p.func_72838_d(item);
        return item;
    }
}
