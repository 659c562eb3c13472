// Stand-in for the maker's GeckoLib backport GeoSimpleRenderer: draws an animatable's model at the current GL matrix; the model is art the project lacks, so only its texture is bound.
package software.bernie.geckolib3.renderers.geo;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;
import net.minecraft.client.Minecraft;

public class GeoSimpleRenderer<T> {
    private final GenericGeckoEntityModel model;

    public GeoSimpleRenderer(T animatable, GenericGeckoEntityModel model) {
        this.model = model;
    }

    public void doRender(float partialTicks) {
        if (Minecraft.isDisplayCreated()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(this.model.getTextureLocation());
        }
    }
}
