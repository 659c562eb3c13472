// Stand-in for the maker's GeckoLib model: names a mod's geo model, animation and texture; the model files are art the project does not have.
package fr.zenvotec.ngupgrades.client.model;

import net.minecraft.util.ResourceLocation;

public class GenericGeckoEntityModel {
    private final String modId;
    private final String name;

    public GenericGeckoEntityModel(String modId, String name) {
        this.modId = modId;
        this.name = name;
    }

    public ResourceLocation getTextureLocation() {
        return new ResourceLocation(this.modId, "textures/entity/" + this.name + ".png");
    }
}
