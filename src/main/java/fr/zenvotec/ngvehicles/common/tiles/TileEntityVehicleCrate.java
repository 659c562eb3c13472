package fr.zenvotec.ngvehicles.common.tiles;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A placed vehicle crate. Opening it swaps the crate block for the vehicle it names.
 */
public class TileEntityVehicleCrate extends TileEntity {

    private String entityId;

    /**
     * Takes a name given to NGVehicles.registerVehicle, such as "Tractor".
     */
    public void setEntityId(String vehicleName) {
        this.entityId = vehicleName;
    }

    /**
     * Spawns the vehicle at the crate, owned by the given player name when it is a powered
     * vehicle, and removes the crate block. An unknown name leaves the crate as it is.
     */
    public void open(String ownerUsername) {
        World world = func_70314_l();
        // Mod entities are registered in EntityList as "modid.name".
        Entity entity = EntityList.func_75620_a(NGVehicles.MODID + "." + entityId, world);
        if (entity == null)
            return;
        entity.func_70080_a(field_70329_l + 0.5D, field_70330_m, field_70327_n + 0.5D, 0.0F, 0.0F);
        if (entity instanceof EntityPoweredVehicle)
            ((EntityPoweredVehicle) entity).setOwner(ownerUsername);
        // The block goes first, so the vehicle does not spawn inside it.
        world.func_94571_i(field_70329_l, field_70330_m, field_70327_n);
        world.func_72838_d(entity);
    }
}
