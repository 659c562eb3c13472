package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {
    public Container field_71069_bz;
    public Container field_71070_bA;
    public InventoryPlayer field_71071_by;
    public PlayerCapabilities field_71075_bZ;
    public String field_71092_bJ;
    public EntityItem func_71021_b(ItemStack p0) { return null; }
    public void func_71035_c(String p0) {}
    public void func_71053_j() {}
    public String getDisplayName() { return null; }
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {}
    public void func_70006_a(net.minecraft.util.ChatMessageComponent message) {}
    public boolean func_70003_b(int level, String command) { return false; }
    public World func_130014_f_() { return field_70170_p; }
}
