package net.minecraft.client;

import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.Session;

public class Minecraft {
    public SoundManager field_71416_A;
    public EntityClientPlayerMP field_71439_g;
    public int field_71440_d;
    public WorldClient field_71441_e;
    public int field_71443_c;
    public TextureManager field_71446_o;
    public EffectRenderer field_71452_i;
    public FontRenderer field_71466_p;
    public GameSettings field_71474_y;
    public Session func_110432_I() { return null; }
    public TextureManager func_110434_K() { return null; }
    public void func_71373_a(GuiScreen p0) {}
    public NetClientHandler func_71391_r() { return null; }
    public static Minecraft func_71410_x() { return null; }
}
