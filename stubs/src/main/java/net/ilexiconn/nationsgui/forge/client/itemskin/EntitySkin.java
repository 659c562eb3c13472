package net.ilexiconn.nationsgui.forge.client.itemskin;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntitySkin extends AbstractSkin {
    public boolean entityIsValid(Entity entity) { return false; }
    public ResourceLocation getResourceLocation() { return null; }
}
