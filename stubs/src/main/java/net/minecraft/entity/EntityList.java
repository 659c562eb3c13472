// Stand-in for Minecraft 1.6.4's EntityList (net.minecraft.entity.EntityList): the name to entity class map that EntityRegistry fills.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.World;

public class EntityList {
    private static final Map<String, Class<? extends Entity>> classes = new HashMap<String, Class<? extends Entity>>();
    private static final Map<Class<? extends Entity>, String> names = new HashMap<Class<? extends Entity>, String>();

    public static void addMapping(Class<? extends Entity> entityClass, String name) {
        classes.put(name, entityClass);
        names.put(entityClass, name);
    }

    /** The name an entity class was registered under, or null. */
    public static String nameOf(Class<?> entityClass) {
        return names.get(entityClass);
    }

    /** createEntityByName: a new entity of the class registered under the name, or null. */
    public static Entity func_75620_a(String name, World world) {
        Class<? extends Entity> entityClass = classes.get(name);
        if (entityClass == null) {
            return null;
        }
        try {
            return entityClass.getConstructor(World.class).newInstance(world);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
