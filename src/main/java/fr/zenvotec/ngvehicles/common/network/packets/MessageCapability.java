/*
 * Requests that the server switch one of two vehicle capabilities or refuel, acting on the
 * EntityPoweredVehicle in the sender's field_70154_o. Each action is gated by the vehicle's own
 * check (capability1CanBeActive, capability2CanBeActive or canBeFueled). A request the vehicle
 * refuses is dropped with no reply.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageCapability implements IPacket, IServerPacket {

    private boolean active;
    private int capaIndex; //capability index (1 for capa 1, 2 for capa 2, 3 for fuel)

    public MessageCapability(boolean active, int index) {
        this.active = active;
        this.capaIndex = index;
    }

    /**
     * For callers that only need an index, such as fuel; active defaults to false, which case 3
     * never reads.
     */
    public MessageCapability(int index) {
        this.capaIndex = index;
        this.active = false;
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        // Mirrors toBytes: one boolean byte and then a four-byte int, five bytes in all.
        active = buf.readBoolean();
        capaIndex = buf.readInt();
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        buf.writeBoolean(active);
        buf.writeInt(capaIndex);
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        Entity riding = player.field_70154_o;
        if (riding instanceof EntityPoweredVehicle) {
            // MessageCapability(true, 2) turns capability 2 on only if capability2CanBeActive() is
            // true. An index outside 1 to 3 matches no case and does nothing.
            switch (capaIndex) {
                case 1 : {
                    if (((EntityPoweredVehicle) riding).capability1CanBeActive()) {
                        ((EntityPoweredVehicle) riding).setCapability1(active);
                    }
                    break;
                }
                case 2 : {
                    if (((EntityPoweredVehicle) riding).capability2CanBeActive()) {
                        ((EntityPoweredVehicle) riding).setCapability2(active);
                    }
                    break;
                }
                case 3 : {
                    if(((EntityPoweredVehicle) riding).canBeFueled()) {
                        ((EntityPoweredVehicle) riding).fuelVehicle();
                    }
                    break;
                }
            }
        }
    }
}
