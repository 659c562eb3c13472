package software.bernie.geckolib3.animation;

import software.bernie.geckolib3.core.IAnimatable;

public class GeoSimpleAnimatable implements IAnimatable {
    public GeoSimpleAnimatable() {}
    public void registerControllers(software.bernie.geckolib3.core.manager.AnimationData data) {}
    public software.bernie.geckolib3.core.manager.AnimationFactory getFactory() { return null; }
}
