package software.bernie.geckolib3.renderers.geo;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;
import net.minecraft.client.renderer.entity.Render;

public class GeoEntitySimpleRenderer<T> extends Render {
    public GeoEntitySimpleRenderer(GenericGeckoEntityModel model) {}
    protected GeoEntitySimpleRenderer() {}
    protected net.minecraft.util.ResourceLocation func_110775_a(net.minecraft.entity.Entity entity) { return null; }
    public void func_76986_a(net.minecraft.entity.Entity entity, double x, double y, double z, float yaw, float partialTicks) {}
}
