package icbm.explosion.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import universalelectricity.api.vector.Vector3;

public class EntityMissile extends Entity {
    public int explosiveID;
    public EntityMissile(World world) {}
    public EntityMissile(World world, Vector3 position, int explosiveId, float yaw, float pitch) {}
    protected EntityMissile() {}
    public void ignore(Entity entity) {}
    public void launch(Vector3 target) {}
    public void setFromPlatform(boolean fromPlatform) {}
    public void setPlayerLauncher(EntityPlayer player) {}
    protected void func_70088_a() {}
    protected void func_70037_a(net.minecraft.nbt.NBTTagCompound tag) {}
    protected void func_70014_b(net.minecraft.nbt.NBTTagCompound tag) {}
}
