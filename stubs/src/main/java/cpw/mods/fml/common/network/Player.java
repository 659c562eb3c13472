package cpw.mods.fml.common.network;


public interface Player {
}
