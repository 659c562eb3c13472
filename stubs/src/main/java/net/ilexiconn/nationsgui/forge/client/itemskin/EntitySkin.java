// Stand-in for NationsGUI's EntitySkin: a skin id with its texture and the entity classes that may wear it.
package net.ilexiconn.nationsgui.forge.client.itemskin;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntitySkin extends AbstractSkin {
    private final ResourceLocation texture;
    private final Class<?>[] validEntities;

    public EntitySkin(String id, ResourceLocation texture, Class<?>... validEntities) {
        super(id);
        this.texture = texture;
        this.validEntities = validEntities;
    }

    public boolean entityIsValid(Entity entity) {
        for (Class<?> clazz : this.validEntities) {
            if (clazz.isInstance(entity)) {
                return true;
            }
        }
        return false;
    }

    public ResourceLocation getResourceLocation() {
        return this.texture;
    }
}
