// Stand-in for FML 1.6.4's @NetworkMod: the mod's channels and packet handler.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod {
    String[] channels() default {};
    boolean clientSideRequired() default false;
    Class<? extends IPacketHandler> packetHandler();
    boolean serverSideRequired() default false;
}
