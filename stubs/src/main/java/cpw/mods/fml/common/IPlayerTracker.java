package cpw.mods.fml.common;

import net.minecraft.entity.player.EntityPlayer;

public interface IPlayerTracker {
    void onPlayerChangedDimension(EntityPlayer player);
    void onPlayerLogin(EntityPlayer player);
    void onPlayerLogout(EntityPlayer player);
    void onPlayerRespawn(EntityPlayer player);
}
