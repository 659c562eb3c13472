package software.bernie.geckolib3.core.manager;


public class AnimationData {
}
