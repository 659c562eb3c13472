/*
 * Two-way message for a vehicle's settings screen, carrying owner, creation value, distance,
 * enterprise and faction access flags and a player whitelist, keyed by the vehicle's uid string. A
 * client sends it to the server, which checks the sender's access, applies the settings only for
 * the owner and sends the same message back. The client handler then opens the GUI through
 * ClientProxy with those values. Fields are written and read in one fixed order.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.ClientProxy;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class MessageVehicleGui implements IPacket, IClientPacket, IServerPacket {
	
	private String uid;
	private String owner;
	private long creationDate;
	private long distance;
	private boolean isEnterpriseMembersAllowed;
    private boolean isFactionMembersAllowed;
	private List<String> whitelistedPlayers;
	
	public MessageVehicleGui(String uid, String owner, long creationDate, boolean isEnterpriseMembersAllowed, boolean isFactionMembersAllowed, long distance, List<String> whitelistedPlayers)
	{
		this.uid = uid;
		this.owner = owner;
		this.creationDate = creationDate;
		this.isEnterpriseMembersAllowed = isEnterpriseMembersAllowed;
		this.isFactionMembersAllowed = isFactionMembersAllowed;
		this.distance = distance;
		this.whitelistedPlayers = whitelistedPlayers;
	}

	@Override
	public void fromBytes(ByteArrayDataInput data) {
		this.uid = data.readUTF();
		this.owner = data.readUTF();
		this.creationDate = data.readLong();
		this.distance = data.readLong();
		this.isEnterpriseMembersAllowed = data.readBoolean();
		this.isFactionMembersAllowed = data.readBoolean();
		// The whitelist travels as Gson JSON inside one writeUTF string, so its encoded form must
		// fit writeUTF's 65535-byte limit. The TypeToken makes Gson build an ArrayList<String>.
		this.whitelistedPlayers = new Gson().fromJson(data.readUTF(), new TypeToken<ArrayList<String>>() {}.getType());
	}

	@Override
	public void toBytes(ByteArrayDataOutput data) {
		data.writeUTF(this.uid);
		data.writeUTF(this.owner);
		data.writeLong(this.creationDate);
		data.writeLong(this.distance);
		data.writeBoolean(this.isEnterpriseMembersAllowed);
		data.writeBoolean(this.isFactionMembersAllowed);
		data.writeUTF(new Gson().toJson(this.whitelistedPlayers));
	}

	/**
	 * Casts the proxy to ClientProxy, so this handler only works where the client proxy is
	 * installed.
	 */
	@Override
	public void handleClientPacket(EntityPlayer player) {
		((ClientProxy) NGVehicles.proxy).openVehicleGui(player, this.uid, this.owner, this.creationDate, this.distance,
                                                        this.isEnterpriseMembersAllowed, this.isFactionMembersAllowed, this.whitelistedPlayers);
	}

	@Override
	public void handleServerPacket(EntityPlayer player) {
		EntityVehicle found = EntityVehicle.getVehicleFromUUID(player.field_70170_p, this.uid);
		if (!(found instanceof EntityPoweredVehicle))
			return;
		EntityPoweredVehicle vehicle = (EntityPoweredVehicle) found;
		// A sender who is not owner, whitelisted or granted, and for whom func_70003_b(2, "") is
		// false, gets no reply at all.
		if(!vehicle.isOwner(player) && !vehicle.isWhitelistedPlayer(player) && !vehicle.isGrantedPlayer(player) && !player.func_70003_b(2, ""))
			return;
		// Only the owner's edits are applied, including a new owner string; other allowed senders
		// just receive the echo.
		if(vehicle.isOwner(player))
		{
			vehicle.setOwner(this.owner);
			vehicle.setEnterpriseMembersAllowed(this.isEnterpriseMembersAllowed);
            vehicle.setFactionMembersAllowed(this.isFactionMembersAllowed);
			vehicle.setWhitelistedPlayers(this.whitelistedPlayers);
		}
		// The echo carries the fields as the sender sent them, not values read back from the
		// vehicle. The cast assumes the sender is an EntityPlayerMP.
		NGVehicles.getInstance().getNetwork().sendTo(this, (EntityPlayerMP) player);
		
	}

}
