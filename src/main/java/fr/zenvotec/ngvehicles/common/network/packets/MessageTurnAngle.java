/*
 * Client-to-server message carrying one float turn angle for the sender's vehicle. On the server,
 * the entity held in the player's field_70154_o gets the angle through setTargetTurnAngle only
 * when it is an EntityPoweredVehicle. In every other case, including null, the packet is dropped.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageTurnAngle implements IPacket, IServerPacket {
	
	private float angle;
	
	public MessageTurnAngle(float angle)
	{
		this.angle = angle;
	}
	
	@Override
	public void toBytes(ByteArrayDataOutput buf) {
		buf.writeFloat(this.angle);
	}

	@Override
	public void fromBytes(ByteArrayDataInput buf) {
		this.angle = buf.readFloat();
	}

	@Override
	public void handleServerPacket(EntityPlayer player) {
		Entity riding = player.field_70154_o;
		if(riding instanceof EntityPoweredVehicle){
			((EntityPoweredVehicle) riding).setTargetTurnAngle(this.angle);
		}

	}
}
