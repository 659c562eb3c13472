/*
 * Two-way message about a TileEntityJack at the given coordinates. On the server it checks the
 * tile and the player's distance, then frees the jacked vehicle if there is one and otherwise
 * scans. The four-argument form adds a vehicle uid (type 1). On a client that form links the
 * vehicle to the jack, records its position, and marks it jacked at the block's centre.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

public class MessageJackScan implements IPacket, IClientPacket, IServerPacket {

	private double x;
	private double y;
	private double z;
	/**
	 * 0 means position only, and 1 means vehicleId follows on the wire; both fromBytes and toBytes
	 * branch on it.
	 */
	private int type = 0;
	private String vehicleId;

	public MessageJackScan(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public MessageJackScan(double x, double y, double z, EntityPoweredVehicle vehicle) {
		this(x, y ,z);
		type = 1;
		this.vehicleId = vehicle.getUid();
	}

	@Override
	public void handleServerPacket(EntityPlayer player) {
		// Coordinates are truncated toward zero by the int cast, so -3.7 becomes -3, not -4.
		TileEntity tile = player.field_70170_p.func_72796_p((int) x, (int) y, (int) z);

		if (tile == null || !(tile instanceof TileEntityJack))
			return;

		if (!isWithinReach(player))
			return;

		TileEntityJack te = (TileEntityJack) tile;

		// Works only when the world's field_72995_K is false. hasJackedVehicle picks between
		// releasing and scanning, so repeating the request alternates the two.
		if (!player.field_70170_p.field_72995_K) {
			if (te.hasJackedVehicle())
				te.freeVehicle(player);

			else
				te.scan(player);
		}
	}

	/**
	 * Compares the squared distance to the block centre with 64, a reach of 8. For example,
	 * offsets of 4, 4 and 5 give 16+16+25=57, which is within reach.
	 */
	private boolean isWithinReach(EntityPlayer player) {
		double dx = player.field_70165_t - ((int) x + 0.5D);
		double dy = player.field_70163_u - ((int) y + 0.5D);
		double dz = player.field_70161_v - ((int) z + 0.5D);
		return dx * dx + dy * dy + dz * dz <= 64.0D;
	}

	@Override
	public void handleClientPacket(EntityPlayer player) {
		TileEntity tile = player.field_70170_p.func_72796_p((int) x, (int) y, (int) z);

		if (tile == null || !(tile instanceof TileEntityJack))		return;

		TileEntityJack te = (TileEntityJack) tile;
		// When the uid resolves to no vehicle, jackedVehicle is cleared to null and the method
		// returns before marking anything jacked.
		EntityPoweredVehicle entity = (EntityPoweredVehicle) EntityVehicle.getVehicleFromUUID(player.field_70170_p, vehicleId);

		te.jackedVehicle = entity;
		if(entity != null) {
			te.lastPosX = entity.field_70165_t;
			te.lastPosY = entity.field_70163_u;
			te.lastPosZ = entity.field_70161_v;
			te.entityUid = entity.getUid();
		}
		if (te.jackedVehicle == null) return;
		te.jackedVehicle.setJacked(true);
		// Pins the vehicle one block up and centred on the jack: a jack at (10, 64, -3) gives
		// (10.5, 65, -2.5).
		te.jackedVehicle.setJackedPosition((int)x + 0.5, (int)y+1, (int)z + 0.5);


	}

    @Override
    public void fromBytes(ByteArrayDataInput data) {
        // Read order must mirror toBytes: three doubles (24 bytes), a type int, then the uid
        // string only when type is 1.
        x = data.readDouble();
        y = data.readDouble();
        z = data.readDouble();
        type = data.readInt();
        if (type == 1) vehicleId = data.readUTF();
    }

    @Override
    public void toBytes(ByteArrayDataOutput data) {
        data.writeDouble(x);
        data.writeDouble(y);
        data.writeDouble(z);
        data.writeInt(type);
        if (type == 1) data.writeUTF(vehicleId);
    }

}
