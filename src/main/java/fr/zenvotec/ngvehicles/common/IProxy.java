/*
 * Declares one method for each of the four FML lifecycle events, which FML fires in the order
 * preInit, init, postInit, then serverStarting when a server starts.
 */
package fr.zenvotec.ngvehicles.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

public interface IProxy {

    public void preInit(FMLPreInitializationEvent event);

    public void init(FMLInitializationEvent event);

    public void postInit(FMLPostInitializationEvent event);

    public void serverStarting(FMLServerStartingEvent event);

}
