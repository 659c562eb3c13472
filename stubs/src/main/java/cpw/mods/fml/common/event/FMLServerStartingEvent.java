// Stand-in for FML 1.6.4's serverStarting lifecycle event.
package cpw.mods.fml.common.event;


public class FMLServerStartingEvent {
}
