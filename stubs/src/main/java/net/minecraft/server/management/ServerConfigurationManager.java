package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;

public abstract class ServerConfigurationManager {
    public EntityPlayerMP func_72361_f(String p0) { return null; }
    public String[] func_72369_d() { return null; }
}
