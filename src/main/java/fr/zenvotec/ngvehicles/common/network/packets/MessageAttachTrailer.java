/*
 * Carries a trailer id string in both directions. On the client it is passed to
 * ClientProxy.handleTrailerResponse. On the server the id is ignored, and the EntityPoweredVehicle
 * in the sender's field_70154_o has its trailer unbound.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.player.EntityPlayer;

public class MessageAttachTrailer implements IPacket, IClientPacket, IServerPacket {
    /**
     * Starts as an empty string so a message built with the no-arg constructor can still be
     * written, since writeUTF throws NullPointerException on null.
     */
    public String trailerId = "";

    public MessageAttachTrailer() {}
    public MessageAttachTrailer(String id) {
        this.trailerId = id;
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        // Written as a length-prefixed modified UTF-8 string, which limits the encoded id to 65535
        // bytes.
        buf.writeUTF(this.trailerId);
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        this.trailerId = buf.readUTF();
    }

    @Override
    public void handleClientPacket(EntityPlayer player) {
        ((ClientProxy) NGVehicles.proxy).handleTrailerResponse(this);
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        // Only the entity in field_70154_o decides what is unbound; trailerId plays no part on
        // this side.
        if(player.field_70154_o != null && player.field_70154_o instanceof EntityPoweredVehicle) {
            ((EntityPoweredVehicle)player.field_70154_o).unbindTrailer();
        }
    }
}
