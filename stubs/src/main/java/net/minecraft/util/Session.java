// Stand-in for Minecraft 1.6.4's Session (net.minecraft.util.Session): the signed-in player's name, no sign-in service.
package net.minecraft.util;

public class Session {
    private final String username;

    public Session(String username) {
        this.username = username;
    }

    public String func_111285_a() {
        return this.username;
    }
}
