// Stand-in for ICBM's core mod class: its proxy.
package icbm.core;

public class ICBMCore {
    public static CommonProxy proxy = new CommonProxy();
}
