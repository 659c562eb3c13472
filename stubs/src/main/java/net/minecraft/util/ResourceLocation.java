// Stand-in for Minecraft 1.6.4's ResourceLocation (net.minecraft.util.ResourceLocation): a domain and a path.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain;
        this.path = path;
    }

    public ResourceLocation(String location) {
        int colon = location.indexOf(':');
        // Any text before a colon becomes the domain here, even a single character; Minecraft
        // keeps "minecraft" unless the colon is at index 2 or later.
        this.domain = colon >= 0 ? location.substring(0, colon) : "minecraft";
        this.path = colon >= 0 ? location.substring(colon + 1) : location;
    }

    public String func_110623_a() {
        return this.path;
    }

    public String func_110624_b() {
        return this.domain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && ((ResourceLocation) o).domain.equals(this.domain) && ((ResourceLocation) o).path.equals(this.path);
    }

    @Override
    public int hashCode() {
        return 31 * this.domain.hashCode() + this.path.hashCode();
    }

    @Override
    public String toString() {
        return this.domain + ":" + this.path;
    }
}
