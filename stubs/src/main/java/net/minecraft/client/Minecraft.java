// Stand-in for Minecraft 1.6.4's client (net.minecraft.client.Minecraft): a plain holder of the client parts and an LWJGL window, not the game.
package net.minecraft.client;

import java.util.ArrayList;
import net.minecraft.client.audio.SoundManager;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.NetClientHandler;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {
    private static Minecraft instance;
    private static boolean displayCreated;

    public SoundManager field_71416_A = new SoundManager();
    public EntityClientPlayerMP field_71439_g;
    public int field_71440_d = 480;
    public WorldClient field_71441_e;
    public int field_71443_c = 854;
    public TextureManager field_71446_o = new TextureManager();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    private final NetClientHandler netHandler = new NetClientHandler();

    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** True while the LWJGL window made by createDisplay() exists; every stand-in draws only then. */
    public static boolean isDisplayCreated() {
        return displayCreated;
    }

    /** The session is the client player's name, or "Player" before one is set. */
    public Session func_110432_I() {
        return new Session(field_71439_g != null ? field_71439_g.field_71092_bJ : "Player");
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public NetClientHandler func_71391_r() {
        return netHandler;
    }

    /** Closes the open screen (onGuiClosed) and opens the given one sized to the window; null leaves none open. */
    public void func_71373_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_73874_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(field_71474_y, field_71443_c, field_71440_d);
            screen.func_73872_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /**
     * A click on a container slot, as the player controller does it: applied to the client player's open
     * container, then to the same player's container on the integrated server, as the click packet would.
     */
    public void windowClick(int windowId, int slotId, int button, int mode) {
        Container container = field_71439_g.field_71070_bA;
        if (container != null && container.field_75152_c == windowId) {
            container.func_75144_a(slotId, button, mode, field_71439_g);
        }
        MinecraftServer server = MinecraftServer.func_71276_C();
        EntityPlayerMP serverPlayer = server == null ? null : server.func_71203_ab().func_72361_f(field_71439_g.field_71092_bJ);
        if (serverPlayer != null && serverPlayer.field_71070_bA != null && serverPlayer.field_71070_bA.field_75152_c == windowId) {
            serverPlayer.field_71070_bA.func_75144_a(slotId, button, mode, serverPlayer);
        }
    }

    /**
     * One client tick: the sound system loads on the first (after the mods have loaded); the window's input
     * goes to the open screen, or else to the key bindings; the screen is updated and the particles ticked.
     */
    public void runTick() {
        field_71416_A.load();
        if (displayCreated && field_71462_r != null) {
            field_71462_r.handleInput();
        } else if (displayCreated) {
            while (Keyboard.next()) {
                KeyBinding.setKeyBindState(Keyboard.getEventKey(), Keyboard.getEventKeyState());
            }
            while (Mouse.next()) {
                // Mouse clicks in the world have no use here.
            }
        }
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
        field_71452_i.tick();
    }

    /** Opens the LWJGL window (under Xvfb in CI). */
    public void createDisplay() throws LWJGLException {
        if (displayCreated) {
            return;
        }
        Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
        Display.setTitle("Minecraft 1.6.4 stand-in");
        Display.create();
        displayCreated = true;
        field_71443_c = Display.getWidth();
        field_71440_d = Display.getHeight();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glClearDepth(1.0D);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
    }

    public void destroyDisplay() {
        if (displayCreated) {
            field_71446_o.releaseTextures();
            Display.destroy();
            displayCreated = false;
        }
    }

    /** Draws one frame: the client world's entities and tile entities, the HUD overlay event, then the open screen. */
    public void drawFrame(float partialTicks) {
        if (!displayCreated) {
            return;
        }
        GL11.glViewport(0, 0, field_71443_c, field_71440_d);
        GL11.glClearColor(0.5F, 0.7F, 1.0F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (field_71441_e != null && field_71439_g != null) {
            drawWorld(partialTicks);
        }
        ScaledResolution res = new ScaledResolution(field_71474_y, field_71443_c, field_71440_d);
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0D, res.func_78327_c(), res.func_78324_d(), 0.0D, 1000.0D, 3000.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        int mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
        int mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
        if (field_71439_g != null) {
            RenderGameOverlayEvent parent = new RenderGameOverlayEvent(partialTicks, res, mouseX, mouseY);
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(parent, RenderGameOverlayEvent.ElementType.ALL));
        }
        if (field_71462_r != null) {
            GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
            field_71462_r.func_73863_a(mouseX, mouseY, partialTicks);
        }
        Display.update();
    }

    private void drawWorld(float partialTicks) {
        Entity view = field_71439_g;
        double camX = view.field_70165_t;
        double camY = view.field_70163_u;
        double camZ = view.field_70161_v;
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        double near = 0.05D;
        double top = near * Math.tan(Math.toRadians(35.0D));
        double right = top * field_71443_c / field_71440_d;
        GL11.glFrustum(-right, right, -top, top, near, 256.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(view.field_70125_A, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(view.field_70177_z + 180.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslated(0.0D, -1.62D, 0.0D);
        RenderManager manager = RenderManager.field_78727_a;
        manager.field_78735_i = view.field_70177_z;
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        for (Object o : new ArrayList<Object>(field_71441_e.field_72996_f)) {
            Entity e = (Entity) o;
            if (e == view && field_71474_y.field_74320_O == 0) {
                continue;
            }
            manager.func_78719_a(e, e.field_70165_t - camX, e.field_70163_u - camY, e.field_70161_v - camZ, e.field_70177_z, partialTicks);
        }
        for (TileEntity te : new ArrayList<TileEntity>(field_71441_e.tileEntities())) {
            TileEntityRenderer.field_76963_a.renderTileEntityAt(te, te.field_70329_l - camX, te.field_70330_m - camY, te.field_70327_n - camZ, partialTicks);
        }
        field_71452_i.renderParticles(camX, camY, camZ, partialTicks);
    }
}
