// Stand-in for Minecraft 1.6.4's ICommandSender (net.minecraft.command.ICommandSender): what can send commands and take chat.
package net.minecraft.command;

import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    public World func_130014_f_();
    public boolean func_70003_b(int p0, String p1);
    public void func_70006_a(ChatMessageComponent p0);
}
