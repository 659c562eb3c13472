/*
 * Sends one EntityHelicopter.AltitudeChange value to the server. If the entity in the sender's
 * field_70154_o is an EntityHelicopter, the value is applied to it through setAltitudeChange.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageAltitude implements IPacket, IServerPacket {

    private EntityHelicopter.AltitudeChange altitudeChange;

    public MessageAltitude(EntityHelicopter.AltitudeChange altitudeChange) {
        this.altitudeChange = altitudeChange;
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        Entity riding = player.field_70154_o;

        // Anything else, including null, is ignored, because instanceof is false for null.
        if (riding instanceof EntityHelicopter) {
            ((EntityHelicopter) riding).setAltitudeChange(altitudeChange);
        }
    }

    @Override
    public void fromBytes(ByteArrayDataInput data) {
        // The enum travels as its ordinal, so both ends need the same constant order; an
        // out-of-range int throws ArrayIndexOutOfBoundsException.
        this.altitudeChange = EntityHelicopter.AltitudeChange.values()[data.readInt()];
    }

    @Override
    public void toBytes(ByteArrayDataOutput data) {
        data.writeInt(this.altitudeChange.ordinal());
    }
}
