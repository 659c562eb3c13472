// Stand-in for GeckoLib's IAnimatable: something with animations, through its factory.
package software.bernie.geckolib3.core;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public interface IAnimatable {
    AnimationFactory getFactory();
    void registerControllers(AnimationData data);
}
