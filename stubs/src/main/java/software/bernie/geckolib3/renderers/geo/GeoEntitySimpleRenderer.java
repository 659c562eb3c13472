// Stand-in for the maker's GeckoLib backport GeoEntitySimpleRenderer: an entity renderer for a geo model; the model is art the project lacks, so only its texture is bound.
package software.bernie.geckolib3.renderers.geo;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class GeoEntitySimpleRenderer<T> extends Render {
    private final GenericGeckoEntityModel model;

    public GeoEntitySimpleRenderer(GenericGeckoEntityModel model) {
        this.model = model;
    }

    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        return this.model.getTextureLocation();
    }

    @Override
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        if (Minecraft.isDisplayCreated()) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(this.func_110775_a(entity));
        }
    }
}
