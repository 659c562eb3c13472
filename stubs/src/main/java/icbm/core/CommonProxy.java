// Stand-in for ICBM's common proxy: whether a player may launch a missile, answered from a setting.
package icbm.core;

import icbm.explosion.entities.EntityMissile;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.entity.player.EntityPlayer;

public class CommonProxy {
    /** Players refused a launch (ICBM's protection settings). */
    public final Set<String> launchDenied = new HashSet<String>();

    public boolean playerCanLaunchMissile(EntityPlayer player, EntityMissile missile, int x, int y, int z, boolean fromPlatform) {
        return !this.launchDenied.contains(player.field_71092_bJ);
    }
}
