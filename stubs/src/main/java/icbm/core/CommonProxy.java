package icbm.core;

import icbm.explosion.entities.EntityMissile;
import net.minecraft.entity.player.EntityPlayer;

public class CommonProxy {
    public boolean playerCanLaunchMissile(EntityPlayer player, EntityMissile missile, int x, int y, int z, boolean fromPlatform) { return false; }
}
