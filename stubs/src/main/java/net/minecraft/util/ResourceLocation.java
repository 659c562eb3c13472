package net.minecraft.util;


public class ResourceLocation {
    public ResourceLocation(String path) {}
    public ResourceLocation(String domain, String path) {}
    protected ResourceLocation() {}
    public String func_110623_a() { return null; }
    public String func_110624_b() { return null; }
}
