// Stand-in for FML 1.6.4's IGuiHandler: builds a GUI's server container and client screen.
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
