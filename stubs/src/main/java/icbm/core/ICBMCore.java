package icbm.core;


public class ICBMCore {
    public static icbm.core.CommonProxy proxy;
}
