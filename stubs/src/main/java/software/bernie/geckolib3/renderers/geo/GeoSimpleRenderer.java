package software.bernie.geckolib3.renderers.geo;

import fr.zenvotec.ngupgrades.client.model.GenericGeckoEntityModel;

public class GeoSimpleRenderer<T> {
    public GeoSimpleRenderer(T animatable, GenericGeckoEntityModel model) {}
    protected GeoSimpleRenderer() {}
    public void doRender(float partialTicks) {}
}
