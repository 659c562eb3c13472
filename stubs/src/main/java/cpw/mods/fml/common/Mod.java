// Stand-in for FML 1.6.4's @Mod and its @EventHandler and @Instance: what the launcher reads from the mod class.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();
    String name() default "";
    String version() default "";

    @Retention(RetentionPolicy.RUNTIME)
    public static @interface EventHandler {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public static @interface Instance {
        String value() default "";
    }
}
