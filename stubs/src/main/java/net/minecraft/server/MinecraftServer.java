package net.minecraft.server;

import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.ServerConfigurationManager;

public abstract class MinecraftServer implements ICommandSender {
    public ServerConfigurationManager func_71203_ab() { return null; }
    public static MinecraftServer func_71276_C() { return null; }
}
