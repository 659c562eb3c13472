// Stand-in for the launcher and FML's part of the start: loads the @Mod class, injects its instance and
// sided proxy, registers its packet handler, fires preInit, init, postInit and serverStarting, creates the
// world and a player and runs the ticks; in client mode it also keeps a client world whose entities twin
// the server's, and opens a window (under a display) that draws each frame.
package net.minecraft.launchwrapper;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * Runs server and client in one thread, in lockstep, where 1.6.4 gives the integrated server its
 * own thread and the launchwrapper's Launch runs the game through its own class loader and tweak
 * classes. start builds everything and sets current, and tick and stop need that done first. Each
 * tick, syncClient copies the client's view across directly rather than through packets: entities,
 * riding, inventory, blocks and tile entities. stop sends the logouts and clears current.
 */
public class Launch {
    /** The other mods of the instance, loaded before this one as FML loads every mod. */
    private static final String[] OTHER_MODS = { "net.ilexiconn.nationsgui.forge.NationsGUI", "icbm.explosion.ICBMExplosion", "fr.zenvotec.ngcontent.NGContent" };
    /** Ids of the items the instance's other mods add that the workstation recipes name; each is a plain item here. */
    private static final int[] OTHER_MODS_ITEMS = { 563, 809, 1552, 2268, 2269, 2270, 2271, 2272, 2273, 2514, 2515, 2516, 2517, 2518, 2520,
            2521, 2523, 2524, 2525, 2526, 2527, 2528, 2529, 2530, 2531, 2532, 2533, 2534, 2535, 2536, 2546, 2578, 2579, 2580, 2581, 2582,
            2583, 2584, 2586, 2587, 2752, 2843, 2845, 3322, 3356, 3357, 3360, 3361, 3363, 3364, 3372, 3379, 3390, 3426, 3427, 3429, 3430,
            3432, 3433, 3435, 3479, 3573, 3574, 3578, 3598, 3652, 3660, 3662, 3663, 3692, 3693, 3694, 3695, 3696, 3697, 3846, 3847, 4310,
            4496, 4498, 4499, 4500, 4501, 4510, 4513, 4514, 4515, 4530, 4601, 4602, 5056, 5091, 5092, 5093, 5094, 5095, 5096, 5097, 5098,
            5099, 5106, 5107, 5108, 5109, 5110, 5260, 5266, 5400, 6260, 10110, 10117, 10118, 10119, 10120, 10123, 10128, 10134, 10146,
            10147, 10148, 10149, 10150, 10154, 10160, 10161, 10162, 14227, 14228, 14229, 14230, 14231, 14232, 14233, 14234, 14235, 14236,
            14239, 19476 };
    public static Map<String, Object> blackboard = new HashMap<String, Object>();
    /** The running host, as FML's and Minecraft's singletons would reach it. */
    public static Launch current;

    public Object mod;
    public MinecraftServer server;
    public WorldServer world;
    public EntityPlayerMP player;
    public WorldClient clientWorld;
    public EntityClientPlayerMP clientPlayer;
    /** The client player's sneaking as last sent to the server. */
    private boolean clientSneaking;

    /**
     * Unlike the launchwrapper's main, which reads launch options and hands off to tweak classes,
     * this one takes only --client, --ticks and --mod. With no --ticks, or a negative one, it
     * loops until a client window asks to close, so a server run never ends by itself.
     */
    public static void main(String[] args) throws Exception {
        boolean client = false;
        int ticks = -1;
        String modClass = "fr.zenvotec.ngvehicles.NGVehicles";
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--client")) {
                client = true;
            } else if (args[i].equals("--ticks")) {
                ticks = Integer.parseInt(args[++i]);
            } else if (args[i].equals("--mod")) {
                modClass = args[++i];
            }
        }
        Launch host = start(modClass, client);
        System.out.println("[launcher] " + host.mod.getClass().getAnnotation(Mod.class).name() + " started on the " + (client ? "client" : "server"));
        int tick = 0;
        for (; ticks < 0 || tick < ticks; tick++) {
            host.tick(1);
            Thread.sleep(50);
            if (client && Minecraft.func_71410_x().isDisplayCreated() && org.lwjgl.opengl.Display.isCloseRequested()) {
                break;
            }
        }
        host.stop();
        System.out.println("[launcher] stopped after " + tick + " ticks");
    }

    public static Launch start(String modClassName, boolean client) {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
        Launch host = new Launch();
        current = host;
        try {
            for (String other : OTHER_MODS) {
                Class.forName(other);
            }
            for (int id : OTHER_MODS_ITEMS) {
                // Where FML would load the other mods and their real items, each id the recipes
                // name gets a plain Item instead. 1.6.4's Item constructor adds 256 to its
                // argument, hence the subtraction.
                new Item(id - 256);
            }
            Class<?> modClass = Class.forName(modClassName);
            if (modClass.getAnnotation(Mod.class) == null) {
                throw new IllegalArgumentException(modClassName + " is not a @Mod class");
            }
            if (client && System.getenv("DISPLAY") != null) {
                try {
                    Minecraft.func_71410_x().createDisplay();
                } catch (Throwable noDisplay) {
                    System.err.println("[launcher] no window, the client runs without drawing: " + noDisplay);
                }
            }
            host.mod = modClass.newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                Object target = Modifier.isStatic(field.getModifiers()) ? null : host.mod;
                field.setAccessible(true);
                if (field.isAnnotationPresent(Mod.Instance.class)) {
                    field.set(target, host.mod);
                }
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (proxy != null) {
                    field.set(target, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).newInstance());
                }
            }
            NetworkMod network = modClass.getAnnotation(NetworkMod.class);
            if (network != null) {
                IPacketHandler handler = network.packetHandler().newInstance();
                for (String channel : network.channels()) {
                    NetworkRegistry.instance().registerChannel(handler, channel);
                }
            }
            host.fire(new FMLPreInitializationEvent());
            host.fire(new FMLInitializationEvent());
            host.fire(new FMLPostInitializationEvent());
            host.world = new WorldServer();
            host.server = new MinecraftServer(host.world);
            host.fire(new FMLServerStartingEvent());
        } catch (Exception e) {
            throw new RuntimeException("The mod failed to start", e);
        }
        host.player = new EntityPlayerMP(host.world, "Player");
        host.world.func_72838_d(host.player);
        host.server.func_71203_ab().addPlayer(host.player);
        if (client) {
            host.clientWorld = new WorldClient();
            host.clientPlayer = new EntityClientPlayerMP(host.clientWorld, "Player");
            host.clientPlayer.field_70157_k = host.player.field_70157_k;
            host.clientWorld.func_72838_d(host.clientPlayer);
            Minecraft.func_71410_x().field_71441_e = host.clientWorld;
            Minecraft.func_71410_x().field_71439_g = host.clientPlayer;
            net.ilexiconn.nationsgui.forge.client.ClientProxy.currentServerName = "localhost";
        }
        for (IPlayerTracker tracker : GameRegistry.playerTrackers) {
            tracker.onPlayerLogin(host.player);
        }
        return host;
    }

    private void fire(Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                method.invoke(mod, event);
            }
        }
    }

    /** Runs n ticks: the server's packets and world, then in client mode the twin sync, the client's packets, world and frame. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            if (clientPlayer != null) {
                // What the player-input packet carries: the rider's move input.
                player.field_70701_bs = clientPlayer.field_70701_bs;
                // What the entity-action packet carries: the client player starts or stops sneaking.
                if (clientPlayer.func_70093_af() != clientSneaking) {
                    clientSneaking = !clientSneaking;
                    player.func_70095_a(clientSneaking);
                }
            }
            PacketDispatcher.deliver(false, player);
            TickRegistry.tick(Side.SERVER, TickType.SERVER, true);
            world.tick();
            TickRegistry.tick(Side.SERVER, TickType.SERVER, false);
            if (clientWorld == null) {
                PacketDispatcher.deliver(true, null);
                continue;
            }
            TickRegistry.tick(Side.CLIENT, TickType.CLIENT, true);
            Minecraft.func_71410_x().runTick();
            clientWorld.tick();
            syncClient();
            PacketDispatcher.deliver(true, clientPlayer);
            TickRegistry.tick(Side.CLIENT, TickType.CLIENT, false);
            TickRegistry.tick(Side.CLIENT, TickType.RENDER, true);
            if (Minecraft.func_71410_x().isDisplayCreated()) {
                Minecraft.func_71410_x().drawFrame(1.0F);
            }
            TickRegistry.tick(Side.CLIENT, TickType.RENDER, false);
        }
    }

    /** Gives every server entity a twin of the same class and id in the client world, and copies what 1.6.4 sends. */
    private void syncClient() {
        List<Integer> alive = new ArrayList<Integer>();
        for (Object o : new ArrayList<Object>(world.field_72996_f)) {
            Entity entity = (Entity) o;
            Entity twin = clientWorld.func_73045_a(entity.field_70157_k);
            if (twin == null) {
                try {
                    twin = entity.getClass().getConstructor(World.class).newInstance(clientWorld);
                } catch (Exception e) {
                    continue;
                }
                twin.field_70157_k = entity.field_70157_k;
                // What the spawn packet carries: where the entity stands and faces.
                twin.func_70080_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A);
                clientWorld.func_72838_d(twin);
            }
            alive.add(entity.field_70157_k);
            // What the tracker's move and velocity packets carry, eased over 3 ticks by the twin.
            twin.func_70056_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A, 3);
            twin.func_70016_h(entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
            twin.func_70096_w().copyFrom(entity.func_70096_w());
        }
        for (Object o : new ArrayList<Object>(world.field_72996_f)) {
            Entity entity = (Entity) o;
            Entity twin = clientWorld.func_73045_a(entity.field_70157_k);
            Entity mount = entity.field_70154_o == null ? null : clientWorld.func_73045_a(entity.field_70154_o.field_70157_k);
            if (twin != null && twin.field_70154_o != mount) {
                if (twin.field_70154_o != null) {
                    twin.field_70154_o.field_70153_n = null;
                }
                twin.field_70154_o = mount;
                if (mount != null) {
                    mount.field_70153_n = twin;
                }
            }
        }
        for (Object o : new ArrayList<Object>(clientWorld.field_72996_f)) {
            Entity twin = (Entity) o;
            if (!alive.contains(twin.field_70157_k)) {
                twin.field_70128_L = true;
            }
        }
        for (int slot = 0; slot < player.field_71071_by.func_70302_i_(); slot++) {
            ItemStack stack = player.field_71071_by.func_70301_a(slot);
            clientPlayer.field_71071_by.func_70299_a(slot, stack == null ? null : stack.func_77946_l());
        }
        clientPlayer.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
        world.copyBlocksTo(clientWorld);
        for (TileEntity tile : world.tileEntities()) {
            TileEntity twin = clientWorld.func_72796_p(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n);
            if (twin == null || twin.getClass() != tile.getClass()) {
                NBTTagCompound tag = new NBTTagCompound();
                try {
                    tile.func_70310_b(tag);
                    twin = tile.getClass().newInstance();
                } catch (Exception e) {
                    continue;
                }
                twin.func_70307_a(tag);
                clientWorld.func_72837_a(tile.field_70329_l, tile.field_70330_m, tile.field_70327_n, twin);
            }
        }
    }

    /** Ends the session: the player logs out and the window closes. */
    public void stop() {
        for (IPlayerTracker tracker : GameRegistry.playerTrackers) {
            tracker.onPlayerLogout(player);
        }
        if (clientWorld != null && Minecraft.func_71410_x().isDisplayCreated()) {
            Minecraft.func_71410_x().destroyDisplay();
        }
        current = null;
    }
}
