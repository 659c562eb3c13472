// Stand-in for the maker's GeckoLib backport GeoSimpleAnimatable: an animatable with no controllers, for a model drawn outside an entity.
package software.bernie.geckolib3.animation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class GeoSimpleAnimatable implements IAnimatable {
    private final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void registerControllers(AnimationData data) {}

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
