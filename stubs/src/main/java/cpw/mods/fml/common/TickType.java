package cpw.mods.fml.common;


public enum TickType {
    RENDER;
}
