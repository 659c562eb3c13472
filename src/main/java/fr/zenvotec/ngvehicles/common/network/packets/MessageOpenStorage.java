/*
 * Asks the server to open a storage GUI for the vehicle whose uid is sent. The server looks the
 * vehicle up in the sender's world. It requires the vehicle to implement IStorage and to be closer
 * than 5 by func_70032_d. A tractor opens its own fake inventory or its trailer's inventory, and
 * any other storage vehicle opens its own.
 */
package fr.zenvotec.ngvehicles.common.network.packets;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

public class MessageOpenStorage implements IPacket, IServerPacket {

    private String entityId;

    public MessageOpenStorage(String entityId) {
        this.entityId = entityId;
    }

    @Override
    public void toBytes(ByteArrayDataOutput buf) {
        buf.writeUTF(this.entityId);
    }

    @Override
    public void fromBytes(ByteArrayDataInput buf) {
        this.entityId = buf.readUTF();
    }

    @Override
    public void handleServerPacket(EntityPlayer player) {
        World world = player.field_70170_p;
        EntityVehicle targetEntity = EntityVehicle.getVehicleFromUUID(world, this.entityId);

        // An unknown uid yields null here and nothing opens; a vehicle without IStorage is ignored
        // as well.
        if (targetEntity != null && targetEntity instanceof IStorage) {
            float reachDistance = 5.0f;

            // The distance must be strictly below 5.0, so exactly 5 is refused.
            if (player.func_70032_d(targetEntity) < reachDistance) {
                // A tractor with no trailer, or with a real trailer that is not IStorage, opens
                // nothing. Its own inventory opens only when it has both a fake trailer and a fake
                // inventory.
                if (targetEntity instanceof EntityTractor) {
                    EntityTractor tractor = (EntityTractor) targetEntity;
                    if (tractor.hasTrailer()) {
                        if(tractor.hasFakeTrailer() && tractor.hasFakeInventory()) {
                            // The cast to EntityPlayerMP relies on this handler running on the
                            // server side.
                            tractor.getInventory().openGui((EntityPlayerMP) player, tractor);
                        }
                        else if (tractor.getTrailer() instanceof IStorage) {
                            ((IStorage) tractor.getTrailer()).getInventory().openGui((EntityPlayerMP) player, tractor.getTrailer());
                        }
                    }
                }
                else
                    ((IStorage) targetEntity).getInventory().openGui((EntityPlayerMP) player, targetEntity);
            }
        }
    }
}
