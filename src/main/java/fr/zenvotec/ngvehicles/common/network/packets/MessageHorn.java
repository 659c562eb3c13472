/*
 * Sends a single horn flag to the server, which passes it to setHorning on the
 * EntityPoweredVehicle in the sender's field_70154_o.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageHorn implements IPacket, IServerPacket {

    private boolean horn;

    public MessageHorn(boolean horn) {
        this.horn = horn;
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        // One byte on the wire: 1 for true, 0 for false.
        buf.writeBoolean(horn);
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        horn = buf.readBoolean();
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        Entity riding = player.field_70154_o;

        // Both values are passed through, so one message type both sets and clears the flag; other
        // entities and null are ignored.
        if (riding instanceof EntityPoweredVehicle) {
            ((EntityPoweredVehicle) riding).setHorning(horn);
        }
    }

}
