// Stand-in for FML 1.6.4's TickRegistry: tick handlers per side, run by the launcher each tick.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class TickRegistry {
    private static final List<ITickHandler> client = new ArrayList<ITickHandler>();
    private static final List<ITickHandler> server = new ArrayList<ITickHandler>();

    public static void registerTickHandler(ITickHandler handler, Side side) {
        (side == Side.CLIENT ? client : server).add(handler);
    }

    /** Runs the start or end of one tick of the given type for the handlers of a side. */
    public static void tick(Side side, TickType type, boolean start) {
        EnumSet<TickType> types = EnumSet.of(type);
        for (ITickHandler handler : side == Side.CLIENT ? client : server) {
            EnumSet<TickType> wanted = handler.ticks();
            if (wanted != null && wanted.contains(type)) {
                if (start) {
                    handler.tickStart(types);
                } else {
                    handler.tickEnd(types);
                }
            }
        }
    }
}
