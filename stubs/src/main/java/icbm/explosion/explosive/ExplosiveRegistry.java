// Stand-in for ICBM's ExplosiveRegistry: the explosive types by id (the missile's damage value), ids 0 to 33 registered at start as ICBM does at load.
package icbm.explosion.explosive;

import icbm.explosion.ex.Ex;
import java.util.HashMap;
import java.util.Map;

public class ExplosiveRegistry {
    private static final Map<Integer, Ex> EXPLOSIVES = new HashMap<Integer, Ex>();

    static {
        for (int id = 0; id <= 33; id++) {
            register(new Ex(id, 100F));
        }
    }

    public static void register(Ex explosive) {
        EXPLOSIVES.put(explosive.getID(), explosive);
    }

    public static Object get(int id) {
        return EXPLOSIVES.get(id);
    }
}
