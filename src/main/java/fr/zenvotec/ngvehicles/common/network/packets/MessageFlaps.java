/*
 * Sends an EntityPlane.FlapDirection to the server. If the entity in the sender's field_70154_o is
 * an EntityPlane, the direction is applied with setFlapDirection.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPlane;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageFlaps implements IPacket, IServerPacket {

    private EntityPlane.FlapDirection flapDirection;

    /**
     * Leaves flapDirection null, so toBytes would throw on ordinal() unless fromBytes or the other
     * constructor sets it first.
     */
    public MessageFlaps() {
    }

    public MessageFlaps(EntityPlane.FlapDirection flapDirection) {
        this.flapDirection = flapDirection;
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        // Encoded as a four-byte ordinal; decoding indexes values(), so both ends must share the
        // constant order.
        buf.writeInt(flapDirection.ordinal());
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        flapDirection = EntityPlane.FlapDirection.values()[buf.readInt()];
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        Entity riding = player.field_70154_o;

        // Non-planes and null are ignored.
        if (riding instanceof EntityPlane) {
            ((EntityPlane) riding).setFlapDirection(flapDirection);
        }
    }

}
