// Stand-in for Minecraft 1.6.4's MinecraftServer (net.minecraft.server.MinecraftServer): the running server, holding its one world and its player list.
package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender {
    private static MinecraftServer instance;

    private final WorldServer world;
    private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

    /** Starts the server on the given world; it becomes the running one. */
    public MinecraftServer(WorldServer world) {
        this.world = world;
        instance = this;
    }

    /** getServer: the running server. */
    public static MinecraftServer func_71276_C() {
        return instance;
    }

    /** getConfigurationManager */
    public ServerConfigurationManager func_71203_ab() {
        return this.configurationManager;
    }

    /** getEntityWorld */
    public World func_130014_f_() {
        return this.world;
    }

    /** The console may use every command. */
    public boolean func_70003_b(int level, String command) {
        return true;
    }

    /** Chat to the console goes to the log. */
    public void func_70006_a(ChatMessageComponent message) {
        System.out.println(message);
    }
}
