package cpw.mods.fml.common.network;


public class NetworkRegistry {
    public static NetworkRegistry instance() { return null; }
    public void registerGuiHandler(Object mod, IGuiHandler handler) {}
}
