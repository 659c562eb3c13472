package fr.zenvotec.ngvehicles.common.tiles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerJack;
import fr.zenvotec.ngvehicles.common.network.NGVehiclesNetwork;
import fr.zenvotec.ngvehicles.common.network.packets.MessageJackScan;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Holds the powered vehicle lifted onto the jack, and where that vehicle stood before.
 */
public class TileEntityJack extends TileEntity {

    public EntityPoweredVehicle jackedVehicle;
    public double lastPosX;
    public double lastPosY;
    public double lastPosZ;
    public String entityUid;

    public boolean hasJackedVehicle() {
        return jackedVehicle != null && !jackedVehicle.field_70128_L;
    }

    public EntityPoweredVehicle getJackedVehicle() {
        return jackedVehicle;
    }

    /** A jack keeps its vehicle's uid and where it stood, so that a reload finds it again. */
    @Override
    public void func_70310_b(NBTTagCompound tag) {
        super.func_70310_b(tag);
        if (entityUid != null) {
            tag.func_74778_a("entityUid", entityUid);
            tag.func_74780_a("lastPosX", lastPosX);
            tag.func_74780_a("lastPosY", lastPosY);
            tag.func_74780_a("lastPosZ", lastPosZ);
        }
    }

    @Override
    public void func_70307_a(NBTTagCompound tag) {
        super.func_70307_a(tag);
        entityUid = tag.func_74764_b("entityUid") ? tag.func_74779_i("entityUid") : null;
        lastPosX = tag.func_74769_h("lastPosX");
        lastPosY = tag.func_74769_h("lastPosY");
        lastPosZ = tag.func_74769_h("lastPosZ");
    }

    /**
     * Server: after a load, the vehicle saved on the jack is held on it again once it is back in
     * the world, and the clients around are told as a scan tells them. A client keeps the uid of a
     * freed vehicle (MessageJackScan), so it does not look.
     */
    @Override
    public void func_70316_g() {
        if (jackedVehicle == null && entityUid != null && !func_70314_l().field_72995_K) {
            EntityVehicle vehicle = EntityVehicle.getVehicleFromUUID(func_70314_l(), entityUid);
            if (vehicle instanceof EntityPoweredVehicle) {
                jackedVehicle = (EntityPoweredVehicle) vehicle;
                jackedVehicle.setJacked(true);
                jackedVehicle.setJackedPosition(field_70329_l + 0.5D, field_70330_m + 1, field_70327_n + 0.5D);
                notifyClients(new MessageJackScan(field_70329_l, field_70330_m, field_70327_n, jackedVehicle));
            }
        }
    }

    /**
     * Jacks the nearest powered vehicle standing over the jack that no jack holds yet, and tells
     * the clients around.
     */
    public void scan(EntityPlayer player) {
        World world = func_70314_l();
        double centreX = field_70329_l + 0.5D;
        double centreZ = field_70327_n + 0.5D;
        List<?> entities = world.func_72839_b(null, AxisAlignedBB.func_72330_a(field_70329_l, field_70330_m, field_70327_n, field_70329_l + 1, field_70330_m + 2, field_70327_n + 1));
        EntityPoweredVehicle nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Object entity : entities) {
            if (!(entity instanceof EntityPoweredVehicle))
                continue;
            EntityPoweredVehicle vehicle = (EntityPoweredVehicle) entity;
            if (vehicle.field_70128_L || vehicle.isJacked())
                continue;
            double dx = vehicle.field_70165_t - centreX;
            double dz = vehicle.field_70161_v - centreZ;
            if (dx * dx + dz * dz < nearestDistance) {
                nearestDistance = dx * dx + dz * dz;
                nearest = vehicle;
            }
        }
        if (nearest == null)
            return;

        jackedVehicle = nearest;
        entityUid = nearest.getUid();
        lastPosX = nearest.field_70165_t;
        lastPosY = nearest.field_70163_u;
        lastPosZ = nearest.field_70161_v;
        nearest.setJacked(true);
        nearest.setJackedPosition(centreX, field_70330_m + 1, centreZ);
        // The upgrade slots of the screen the player has open now reach the vehicle.
        if (player.field_71070_bA instanceof ContainerJack)
            ((ContainerJack) player.field_71070_bA).setVehicle(nearest);
        notifyClients(new MessageJackScan(field_70329_l, field_70330_m, field_70327_n, nearest));
    }

    public void freeVehicle(EntityPlayer player) {
        destroy();
        if (player.field_71070_bA instanceof ContainerJack)
            ((ContainerJack) player.field_71070_bA).setVehicle(null);
    }

    /**
     * Puts the vehicle back where it stood before it was jacked.
     */
    public void destroy() {
        if (jackedVehicle != null) {
            jackedVehicle.setJacked(false);
            jackedVehicle.func_70107_b(lastPosX, lastPosY, lastPosZ);
        }
        jackedVehicle = null;
        entityUid = null;
        // A scan message without a uid resolves to no vehicle, which empties the client's jack.
        notifyClients(new MessageJackScan(field_70329_l, field_70330_m, field_70327_n));
    }

    private void notifyClients(MessageJackScan message) {
        World world = func_70314_l();
        if (world.field_72995_K)
            return;
        NGVehicles.getInstance().getNetwork().sendToAllAround(message,
                new NGVehiclesNetwork.TargetPoint(world.field_73011_w.field_76574_g, field_70329_l + 0.5D, field_70330_m + 0.5D, field_70327_n + 0.5D, 64.0D));
    }
}
