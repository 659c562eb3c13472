/*
 * Client-to-server request built from a powered vehicle, carrying its field_70157_k and its
 * world's dimension id, which the server resolves back to an entity in the sender's world. When
 * the checks pass, the server closes any open container and tells the client which window to open
 * via MessageOpenVehicleInventory. It then installs the vehicle's container as the player's open
 * one.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;

/**
 * Will try to open a vehicle inventory by interpreting the message.
 * Only the owner of a vehicle that has an inventory can open it.
 */
public class MessageVehicleInventory implements IPacket, IServerPacket {

    private int entityID;
    private int dimensionID;

    public MessageVehicleInventory(EntityPoweredVehicle vehicle) {
        this.entityID = vehicle.field_70157_k;
        this.dimensionID = vehicle.field_70170_p.field_73011_w.field_76574_g;
    }

    public MessageVehicleInventory() {}

    /**
     * Dimension id is read before entity id, matching toBytes; changing the order on one side
     * alone would swap the two ints.
     */
    @Override
    public void fromBytes(ByteArrayDataInput data) {
        this.dimensionID = data.readInt();
        this.entityID = data.readInt();
    }

    @Override
    public void toBytes(ByteArrayDataOutput data) {
        data.writeInt(this.dimensionID);
        data.writeInt(this.entityID);
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        // The entity id only means something in its own world, so a request from a player now in
        // another dimension is ignored.
        if (player.field_70170_p.field_73011_w.field_76574_g != dimensionID) return;
        Entity entity = player.field_70170_p.func_73045_a(entityID);

        if (!(entity instanceof EntityPoweredVehicle && player instanceof EntityPlayerMP))
            return;

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        EntityPoweredVehicle poweredVehicle = (EntityPoweredVehicle) entity;

        if (poweredVehicle.isOwner(player) && poweredVehicle.hasInventory()) {
            Container container = poweredVehicle.createContainer(playerMP);

            if (container == null) return;

            // Close an already opened Inventory
            if (playerMP.field_71070_bA != playerMP.field_71069_bz) {
                playerMP.func_71053_j();
            }

            // Both the outgoing message and the container's field_75152_c read field_71139_cq
            // after func_71117_bO, so client and server get the same window id.
            playerMP.func_71117_bO();
            NGVehicles.instance.getNetwork().sendTo(new MessageOpenVehicleInventory(poweredVehicle, playerMP.field_71139_cq), playerMP);
            playerMP.field_71070_bA = container;
            playerMP.field_71070_bA.field_75152_c = playerMP.field_71139_cq;

            // Called last, once the container is installed and numbered.
            playerMP.field_71070_bA.func_75132_a(playerMP);
        }
    }
}
