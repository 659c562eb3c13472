// Stand-in for FML 1.6.4's IPlayerTracker: told when the player logs in and out.
package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerTracker {
    void onPlayerChangedDimension(EntityPlayer player);
    void onPlayerLogin(EntityPlayer player);
    void onPlayerLogout(EntityPlayer player);
    void onPlayerRespawn(EntityPlayer player);
}
