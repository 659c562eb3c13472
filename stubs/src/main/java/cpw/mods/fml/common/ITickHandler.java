// Stand-in for FML 1.6.4's ITickHandler: run by the launcher through TickRegistry.
package cpw.mods.fml.common;

import java.util.EnumSet;

public interface ITickHandler {
    String getLabel();
    void tickEnd(EnumSet<TickType> type, Object... tickData);
    void tickStart(EnumSet<TickType> type, Object... tickData);
    EnumSet<TickType> ticks();
}
