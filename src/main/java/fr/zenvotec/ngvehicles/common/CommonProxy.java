/*
 * init registers CommonEvents on the Forge event bus, and handlePacket decodes and runs only
 * packets implementing IServerPacket, passing the sending player. The remaining methods return
 * fixed neutral values (false, 0F, NONE or null) or do nothing, whatever their arguments.
 */
package fr.zenvotec.ngvehicles.common;

import com.google.common.io.ByteArrayDataInput;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPlane;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.IServerPacket;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fluids.FluidStack;

public class CommonProxy implements IProxy {

    public void preInit(FMLPreInitializationEvent event) {


    }

    public void init(FMLInitializationEvent event) {
        // The handlers run only once registered here, so CommonEvents has no effect before init.
        MinecraftForge.EVENT_BUS.register(new CommonEvents());
    }

    public void postInit(FMLPostInitializationEvent event) {
    }

    public void serverStarting(FMLServerStartingEvent event) {
    }

    public boolean isHonking() {
        return false;
    }

    /**
     * Returns 0 for every vehicle, whatever the drifting flag.
     */
    public float getTargetTurnAngle(EntityPoweredVehicle entityPoweredVehicle, boolean drifting) {
        return 0F;
    }

    public World getWorld() {
        // Returns null here, so callers must check the result before using it.
        return null;
    }

    public EntityPoweredVehicle.AccelerationDirection getAccelerationDirection(EntityLivingBase entity) {
        // Returns NONE for every entity.
        return EntityPoweredVehicle.AccelerationDirection.NONE;
    }

    public EntityHelicopter.AltitudeChange getAltitudeChange() {
        return EntityHelicopter.AltitudeChange.NONE;
    }

    public float getTravelSpeed(EntityHelicopter entityHelicopter) {
        return 0F;
    }

    /**
     * Does nothing; the id and stack are ignored.
     */
    public void syncEntityFluid(int entityId, FluidStack stack) {
    }

    public EntityPlane.FlapDirection getFlapDirection() {
        return EntityPlane.FlapDirection.NONE;
    }

    public void openStorageWindow(String entityId, int windowId) {
    }

    public boolean isDrifting() {
        return false;
    }

    public void syncStorageInventory(String entityId, NBTTagCompound tagCompound) {
    }

    public boolean isActiveCapability1() {
        return false;
    }

    public boolean isActiveCapability2() {
        return false;
    }

    public boolean isFueling() {
        return false;
    }

    public void handlePacket(ByteArrayDataInput data, IPacket packet, EntityPlayer player) {
        if (packet instanceof IServerPacket) {
            // fromBytes runs before handleServerPacket so the packet's fields are filled from the
            // stream first. Any other packet type is ignored, and its bytes are left unread.
            packet.fromBytes(data);
            ((IServerPacket) packet).handleServerPacket(player);
        }
    }

    public Object getVehicleInventoryGui(EntityPoweredVehicle entityPoweredVehicle, EntityPlayer player) {
        // Returns null whatever the vehicle and player.
        return null;
    }
}
