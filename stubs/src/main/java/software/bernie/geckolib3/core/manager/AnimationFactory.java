// Stand-in for GeckoLib's AnimationFactory: belongs to one animatable; no animations are run here.
package software.bernie.geckolib3.core.manager;

import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    public AnimationFactory(IAnimatable animatable) {
    }
}
