/*
 * Message that carries only the target entity's field_70157_k, written and read as one int. The
 * no-argument constructor leaves the id at zero until fromBytes fills it.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.network.base.IPacket;

import net.minecraft.entity.Entity;

public class MessageVehicleInteract implements IPacket {

    protected int targetEntityID;

    public MessageVehicleInteract() {

    }

    public MessageVehicleInteract(Entity targetEntity){
        this.targetEntityID = targetEntity.field_70157_k;
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        buf.writeInt(targetEntityID);
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        this.targetEntityID = buf.readInt();
    }

}
