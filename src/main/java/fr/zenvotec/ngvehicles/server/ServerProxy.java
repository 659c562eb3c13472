/*
 * Server-side proxy that runs the common initialization and then registers itself as an FML player
 * tracker. Of the tracker callbacks, only logout does anything: it calls func_70078_a(null) on a
 * player whose field_70154_o holds an EntityVehicle. getWorld returns the world from
 * MinecraftServer.func_71276_C().func_130014_f_().
 */
package fr.zenvotec.ngvehicles.server;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import fr.zenvotec.ngvehicles.common.CommonProxy;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

/**
 * Provide the server side of the proxy
 *
 */
public class ServerProxy extends CommonProxy implements IPlayerTracker {
    
    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        // Registering this instance is what lets the tracker callbacks below be called at all, so
        // onPlayerLogout depends on this call.
        GameRegistry.registerPlayerTracker(this);
    }
    
    @Override
    public void onPlayerLogout(EntityPlayer player) {
        // Only an EntityVehicle in field_70154_o triggers the call; any other value is left
        // unchanged.
        if (player != null && player.field_70154_o != null && player.field_70154_o instanceof EntityVehicle) {
            player.func_70078_a(null);
        }
    }
    
    @Override
    public void onPlayerChangedDimension(EntityPlayer player) {
        
    }
    
    @Override
    public void onPlayerLogin(EntityPlayer player) {
        
    }
    
    @Override
    public void onPlayerRespawn(EntityPlayer player) {
        
    }
    
    @Override
    public World getWorld() {
        return MinecraftServer.func_71276_C().func_130014_f_();
    }
}
