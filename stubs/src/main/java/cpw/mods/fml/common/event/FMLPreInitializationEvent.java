// Stand-in for FML 1.6.4's preInit lifecycle event.
package cpw.mods.fml.common.event;


public class FMLPreInitializationEvent {
}
