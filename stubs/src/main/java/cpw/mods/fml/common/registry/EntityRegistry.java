// Stand-in for FML 1.6.4's EntityRegistry: mod entities get their name mapping in EntityList.
package cpw.mods.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;

public class EntityRegistry {
    public static void registerModEntity(Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        // Mod entities are named "modid.name", the name RenderVehicleCrate and the crate look up.
        EntityList.addMapping(entityClass, mod.getClass().getAnnotation(cpw.mods.fml.common.Mod.class).modid() + "." + entityName);
    }
}
