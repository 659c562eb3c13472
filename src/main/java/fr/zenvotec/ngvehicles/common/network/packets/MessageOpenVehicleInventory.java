/*
 * Client-bound message that opens a powered vehicle's inventory screen. It carries the dimension
 * id, the vehicle's field_70157_k number and a container window id. The client checks the
 * dimension and finds the entity. It then requires an EntityPoweredVehicle with an inventory,
 * shows the proxy's GUI, and copies the window id onto the player's container.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class MessageOpenVehicleInventory implements IPacket, IClientPacket {
	private int dimensionID;
	private int entityID;
	private int windowID;

	public MessageOpenVehicleInventory(EntityPoweredVehicle vehicle, int windowID) {
		// Stores only ids, not the entity, so the client rebuilds everything from three ints (12
		// bytes).
		this.dimensionID = vehicle.field_70170_p.field_73011_w.field_76574_g;
		this.entityID = vehicle.field_70157_k;
		this.windowID = windowID;
	}

	@Override
	public void handleClientPacket(EntityPlayer player) {
		// The entity lookup runs in the player's own world, so a message for another dimension is
		// dropped.
		if(player.field_70170_p.field_73011_w.field_76574_g != dimensionID)	return;
		Entity entity = player.field_70170_p.func_73045_a(entityID);
		// A missing entity gives null, which fails instanceof, so the message stops here.
		if(!(entity instanceof EntityPoweredVehicle)) return;
		EntityPoweredVehicle entityPoweredVehicle = (EntityPoweredVehicle) entity;
		if(!entityPoweredVehicle.hasInventory()) return;
		Minecraft.func_71410_x().func_71373_a((GuiScreen) NGVehicles.proxy.getVehicleInventoryGui(entityPoweredVehicle, player));
		// This runs after func_71373_a has shown the screen, so the window id goes onto whatever
		// container field_71070_bA holds at that point.
		player.field_71070_bA.field_75152_c = windowID;
	}

	@Override
	public void fromBytes(ByteArrayDataInput data) {
		dimensionID = data.readInt();
		entityID = data.readInt();
		windowID = data.readInt();
	}

	@Override
	public void toBytes(ByteArrayDataOutput data) {
		data.writeInt(dimensionID);
		data.writeInt(entityID);
		data.writeInt(windowID);
	}
}
