// Stand-in for FML 1.6.4's KeyBindingRegistry: key handlers run as client tick handlers that report presses and releases.
package cpw.mods.fml.client.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.EnumSet;

import net.minecraft.client.settings.KeyBinding;

public class KeyBindingRegistry {
    public static void registerKeyBinding(KeyHandler handler) {
        TickRegistry.registerTickHandler(handler, Side.CLIENT);
    }

    /**
     * Compares each binding's held state with the last tick's, at the start and at the end of each
     * tick: a key going down calls keyDown, one going up keyUp, and a held repeating key calls
     * keyDown again with isRepeat.
     */
    public abstract static class KeyHandler implements ITickHandler {
        protected KeyBinding[] keyBindings;
        private final boolean[] repeatings;
        private final boolean[] wasDown;

        public KeyHandler(KeyBinding[] keyBindings, boolean[] repeatings) {
            this.keyBindings = keyBindings;
            this.repeatings = repeatings;
            this.wasDown = new boolean[keyBindings.length];
        }

        public abstract void keyDown(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd, boolean isRepeat);

        public abstract void keyUp(EnumSet<TickType> types, KeyBinding kb, boolean tickEnd);

        @Override
        public final void tickStart(EnumSet<TickType> type, Object... tickData) {
            keyTick(type, false);
        }

        @Override
        public final void tickEnd(EnumSet<TickType> type, Object... tickData) {
            keyTick(type, true);
        }

        private void keyTick(EnumSet<TickType> type, boolean tickEnd) {
            for (int i = 0; i < keyBindings.length; i++) {
                boolean down = keyBindings[i].field_74513_e;
                if (down && (!wasDown[i] || repeatings[i])) {
                    keyDown(type, keyBindings[i], tickEnd, wasDown[i]);
                } else if (!down && wasDown[i]) {
                    keyUp(type, keyBindings[i], tickEnd);
                }
                if (tickEnd) {
                    wasDown[i] = down;
                }
            }
        }
    }
}
