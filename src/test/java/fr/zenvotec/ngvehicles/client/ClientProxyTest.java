/*
 * Checks the mod's client behaviour in a host started with both a client and a server world. It
 * covers a rider's key presses reaching the server vehicle, screens opened by server messages,
 * clicks on the jack and permission screens, HUD drawing and renderer registration. Each test acts
 * on the server objects from HostTestBase, then ticks the host so messages cross between the sides
 * before it asserts. Tests that read pixels or record drawn text call assumeTrue on the display,
 * so they are skipped where none exists.
 */
package fr.zenvotec.ngvehicles.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import fr.zenvotec.ngvehicles.HostTestBase;
import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.gui.GuiJack;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehicleConfig;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehicleHelicopterInv;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehiclePermissionConfig;
import fr.zenvotec.ngvehicles.client.gui.workstation.GuiWorkstation;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderGrainTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityFertilizerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityGrainTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityPlowerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTankTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerJack;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleGui;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleInventory;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The client jobs in the stand-in client: keys of a rider reaching the server vehicle, the screens
 * and the renderers. Drawing happens only where a display exists.
 */
public class ClientProxyTest extends HostTestBase {
    /**
     * Set once in startClient and shared by every test.
     */
    private static Minecraft mc;

    @BeforeClass
    public static void startClient() {
        // Client mode is needed so that the client instance and host.clientWorld exist for every
        // test.
        startHost(true);
        mc = Minecraft.func_71410_x();
    }

    @Before
    public void placePlayer() {
        // One block further back than the reset in HostTestBase (z -4 instead of -3), so a vehicle
        // spawned at z 0.5 stands 4.5 blocks away.
        this.player.func_70107_b(0.5D, 64.0D, -4.0D);
    }

    /** The server player rides the vehicle, and the client player its twin after a tick. */
    private void drive(EntityVehicle vehicle) {
        // Mounting happens on the server. The two ticks let it reach the client, and the check
        // reads the client player's mount, which is the client copy of the vehicle.
        player.func_70078_a(vehicle);
        host.tick(2);
        assertTrue(mc.field_71439_g.field_70154_o instanceof EntityVehicle);
    }

    private void press(KeyBinding key, boolean down) {
        // The binding is set by its key code, then two ticks let the client read it and the server
        // handle what it sends.
        KeyBinding.setKeyBindState(key.field_74512_d, down);
        host.tick(2);
    }

    @Test
    public void steeringKeysTurnTheDrivenTractorOnTheServer() {
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 0.5D);
        drive(tractor);
        press(mc.field_71474_y.field_74370_x, true);
        // The target is compared with delta 0 because it is set to exactly the maximum, while
        // turnAngle only has to have started moving toward it.
        assertEquals(tractor.getMaxTurnAngle(), tractor.getTargetTurnAngle(), 0.0F);
        assertTrue(tractor.turnAngle > 0.0F);
        press(mc.field_71474_y.field_74370_x, false);
        press(mc.field_71474_y.field_74366_z, true);
        // The other steering key gives the same maximum with its sign flipped, and releasing it
        // brings the target back to 0.
        assertEquals(-tractor.getMaxTurnAngle(), tractor.getTargetTurnAngle(), 0.0F);
        press(mc.field_71474_y.field_74366_z, false);
        assertEquals(0.0F, tractor.getTargetTurnAngle(), 0.0F);
        // The sneak key gets the rider off on the server.
        press(mc.field_71474_y.field_74311_E, true);
        press(mc.field_71474_y.field_74311_E, false);
        assertNull(player.field_70154_o);
    }

    @Test
    public void capabilityKeySwitchesTheServerCapabilityOnAndOffAgain() {
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 0.5D);
        tractor.setTractorType(EntityTractor.EnumTractor.HARVESTER, false);
        drive(tractor);
        // A full press and release is one toggle, so after it the server capability is on.
        press(ClientProxy.CAPA1, true);
        press(ClientProxy.CAPA1, false);
        assertTrue(tractor.isCapabilityActive1());
        // The next press asks for the opposite of the synced state, even after the server changed it.
        press(ClientProxy.CAPA1, true);
        press(ClientProxy.CAPA1, false);
        assertFalse(tractor.isCapabilityActive1());
        // The server turns the capability on by itself, and one tick syncs that to the client. The
        // next press then asks for false, where a client repeating the opposite of its own last
        // request (false) would ask for true.
        tractor.setCapability1(true);
        host.tick(1);
        press(ClientProxy.CAPA1, true);
        press(ClientProxy.CAPA1, false);
        assertFalse(tractor.isCapabilityActive1());
    }

    @Test
    public void heldFuelKeyEmptiesTheDriversJerrycanIntoTheTank() {
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 0.5D);
        // Cooldown 0 makes the can ready at once.
        ItemStack can = jerrycan(20, 0L);
        player.field_71071_by.func_70299_a(0, can);
        drive(tractor);
        float before = tractor.getCurrentFuel();
        press(ClientProxy.FUEL, true);
        press(ClientProxy.FUEL, false);
        // Worked number: 20 litres raise the tank by 20000, a thousand fuel units per litre, with
        // 0.01 allowed for float rounding. The can check reads the very stack put in slot 0, so
        // its tag must be changed in place.
        assertEquals(before + 20000.0F, tractor.getCurrentFuel(), 0.01F);
        assertEquals(0, can.field_77990_d.func_74762_e("fuel"));
    }

    @Test
    public void workstationAndJackScreensOpenAndTheJackButtonJacksTheVehicleAbove() {
        // Flag 3 both updates neighbours and sends the block to clients, so the client screen has
        // a workstation to open on.
        world.func_72832_d(3, 64, 3, NGVehicles.WORKSTATION.field_71990_ca, 1, 3);
        host.tick(1);
        player.openGui(NGVehicles.instance, 0, world, 3, 64, 3);
        host.tick(1);
        // openGui runs on the server player, and the tick is what brings the screen to the client.
        assertTrue(mc.field_71462_r instanceof GuiWorkstation);

        world.func_72832_d(0, 64, 0, NGVehicles.JACK.field_71990_ca, 0, 3);
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 0.5D);
        // Spawned at y 64 and lifted to 65, the top of the jack at y 64. That is inside the box
        // TileEntityJack.scan searches: x 0 to 1, y 64 to 66, z 0 to 1, which holds the tractor at
        // 0.5, 0.5.
        tractor.func_70107_b(0.5D, 65.0D, 0.5D);
        host.tick(1);
        player.openGui(NGVehicles.instance, 0, world, 0, 64, 0);
        host.tick(1);
        GuiJack jack = (GuiJack) mc.field_71462_r;
        ContainerJack container = (ContainerJack) jack.field_74193_d;
        // Before any scan the jack's container holds no vehicle.
        assertEquals(null, container.getVehicle());
        // The scan button sits in the middle of the panel.
        jack.mouseClick((jack.field_73880_f - 256) / 2 + 128, (jack.field_73881_g - 174) / 2 + 70, 0);
        // Three ticks give the click time to reach the server, run the scan, and bring
        // MessageJackScan back to the client.
        host.tick(3);
        assertTrue(tractor.isJacked());
        // Entity ids are compared rather than objects, because this container is the client's and
        // holds the client copy.
        assertEquals(tractor.field_70157_k, container.getVehicle().field_70157_k);

        // Upgrades fitted while the screen is closed are in the server's vehicle only.
        player.func_71053_j();
        mc.func_71373_a(null);
        tractor.getVehicleInventory().func_70299_a(0, new ItemStack(NGVehicles.ENGINE));
        tractor.getVehicleInventory().func_70299_a(1, new ItemStack(NGVehicles.WHEELS));

        // The chunk loads again: both sides get the jack back from its save, and the server tells the client.
        NBTTagCompound saved = new NBTTagCompound();
        // The saved jack is read into two fresh tiles, one per world, so each side's update starts
        // with a uid but no vehicle. The server tile resolves the uid and sends MessageJackScan,
        // and the client tile gets its vehicle only from that message.
        world.func_72796_p(0, 64, 0).func_70310_b(saved);
        TileEntityJack loaded = new TileEntityJack(), clientLoaded = new TileEntityJack();
        loaded.func_70307_a(saved);
        clientLoaded.func_70307_a(saved);
        world.func_72837_a(0, 64, 0, loaded);
        host.clientWorld.func_72837_a(0, 64, 0, clientLoaded);
        host.tick(2);
        // The server tile holds the very tractor object, while the client tile's vehicle can only
        // be matched by entity id.
        assertSame(tractor, loaded.getJackedVehicle());
        assertEquals(tractor.field_70157_k, clientLoaded.getJackedVehicle().field_70157_k);

        // The reopened screen gets the upgrades from the server, and a click on the engine takes it on both sides.
        player.openGui(NGVehicles.instance, 0, world, 0, 64, 0);
        host.tick(1);
        jack = (GuiJack) mc.field_71462_r;
        // The reopened screen shows the engine and wheels that were set only in the server's
        // vehicle inventory, so the slot contents must have come from the server.
        assertSame(NGVehicles.ENGINE, jack.field_74193_d.func_75139_a(0).func_75211_c().func_77973_b());
        assertSame(NGVehicles.WHEELS, jack.field_74193_d.func_75139_a(1).func_75211_c().func_77973_b());
        // Left edge plus 59 and top plus 30 lands on upgrade slot 0.
        jack.mouseClick((jack.field_73880_f - 256) / 2 + 59, (jack.field_73881_g - 174) / 2 + 30, 0);
        // The engine is now held by both players, and the vehicle slot and screen slot are both
        // empty, so the pick-up ran on the server and was mirrored on the client.
        assertSame(NGVehicles.ENGINE, mc.field_71439_g.field_71071_by.func_70445_o().func_77973_b());
        assertSame(NGVehicles.ENGINE, player.field_71071_by.func_70445_o().func_77973_b());
        assertNull(tractor.getVehicleInventory().func_70301_a(0));
        assertNull(jack.field_74193_d.func_75139_a(0).func_75211_c());
    }

    @Test
    public void vehicleConfigOpensFromTheServerAndItsPermissionTabTakesTheEchoInPlace() {
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 0.5D);
        tractor.setOwner("Player");
        host.tick(1);
        // The message names the vehicle by its uid, and receiving it on the client opens the
        // config screen for that vehicle.
        network().sendTo(new MessageVehicleGui(tractor.getUid(), "Player", 0L, false, false, 1200L, new ArrayList<String>()), player);
        host.tick(2);
        GuiVehicleConfig config = (GuiVehicleConfig) mc.field_71462_r;
        assertEquals(tractor.field_70157_k, config.getVehicle().field_70157_k);

        GuiVehiclePermissionConfig permissions = (GuiVehiclePermissionConfig) GuiVehicleConfig.TABS.get(1);
        mc.func_71373_a(permissions);
        // The permission tab is already shown, so this message must update the data behind it
        // rather than open a new screen. The only argument changed from the first message, false
        // to true, shows up as isEnterpriseMembersAllowed.
        network().sendTo(new MessageVehicleGui(tractor.getUid(), "Player", 0L, true, false, 1200L, Arrays.asList("Friend")), player);
        host.tick(2);
        assertSame(permissions, mc.field_71462_r);
        assertTrue(config.isEnterpriseMembersAllowed());

        // The opened whitelist's fifth row loses its entry by a click on that row's drawn remove icon.
        network().sendTo(new MessageVehicleGui(tractor.getUid(), "Player", 0L, true, false, 1200L, Arrays.asList("A", "B", "C", "D", "E")), player);
        host.tick(2);
        // The panel is 182 by 163 and centred. The click at top + 95 opens the whitelist, and top
        // + 179 lies 16 pixels past the panel's bottom, where the fifth row's remove icon is
        // drawn.
        int left = (permissions.field_73880_f - 182) / 2, top = (permissions.field_73881_g - 163) / 2;
        permissions.mouseClick(left + 20, top + 95, 0);
        permissions.mouseClick(left + 154, top + 179, 0);
        assertEquals(Arrays.asList("A", "B", "C", "D"), config.getWhitelist());

        // A click on the box drawn just left of the faction label lets faction members in.
        assumeTrue("drawing needs a display", Minecraft.isDisplayCreated());
        final Map<String, Integer> labels = new HashMap<String, Integer>();
        FontRenderer font = mc.field_71466_p;
        // The font is swapped for one that records the x of each drawn text. The real font comes
        // back in finally, so later tests draw normally even if the tick throws.
        mc.field_71466_p = new FontRenderer() {
            @Override
            public int func_78261_a(String text, int x, int y, int color) {
                labels.put(text, x);
                return super.func_78261_a(text, x, y, color);
            }
        };
        try {
            mc.func_71373_a(permissions);
            host.tick(1);
        } finally {
            mc.field_71466_p = font;
        }
        // Eight pixels left of the label's x lands on the box, at row top + 68. A label never
        // drawn under exactly that text would make get return null and the subtraction throw.
        permissions.mouseClick(labels.get("vehicle.factionField") - 8, top + 68, 0);
        host.tick(2);
        assertTrue(config.isFactionMembersAllowed());
        // The faction click must leave the earlier enterprise setting as it was.
        assertTrue(config.isEnterpriseMembersAllowed());
    }

    @Test
    public void helicopterHudDrawsItsYawTapeForTheRider() {
        assumeTrue("drawing needs a display", Minecraft.isDisplayCreated());
        EntityCombatHelicopter helicopter = spawn(new EntityCombatHelicopter(world), 0.5D, 4.5D);
        drive(helicopter);
        // The yaw tape's orange middle mark crosses the window's top rows, 6 to 26 pixels down.
        // The frame stays in the back buffer after the swap under Xvfb.
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        ByteBuffer row = BufferUtils.createByteBuffer(mc.field_71443_c * 3);
        // GL counts rows from the bottom, so y = height - 17 is row 16 from the top, inside the 6
        // to 26 band.
        GL11.glReadPixels(0, mc.field_71440_d - 17, mc.field_71443_c, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, row);
        boolean orange = false;
        for (int i = 0; i < mc.field_71443_c; i++) {
            // & 255 turns each signed byte into 0 to 255 before the colour tests.
            int r = row.get(i * 3) & 255, g = row.get(i * 3 + 1) & 255, b = row.get(i * 3 + 2) & 255;
            orange |= r > 200 && g > 150 && g < 230 && b < 60;
        }
        assertTrue(orange);

        // Below a tenth of its health the life line is drawn red.
        helicopter.setHealth(helicopter.getMaxHealth() / 20.0F);
        host.tick(2);
        ByteBuffer screen = BufferUtils.createByteBuffer(mc.field_71443_c * mc.field_71440_d * 3);
        // The whole frame is read, because the test does not fix where the life line is drawn.
        GL11.glReadPixels(0, 0, mc.field_71443_c, mc.field_71440_d, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, screen);
        boolean red = false;
        for (int i = 0; i < mc.field_71443_c * mc.field_71440_d; i++) {
            red |= (screen.get(i * 3) & 255) > 200 && (screen.get(i * 3 + 1) & 255) < 60 && (screen.get(i * 3 + 2) & 255) < 60;
        }
        assertTrue(red);
    }

    @Test
    public void vehicleHudDrawsTheRiddenTractorsLinesAndNothingOnFoot() {
        assumeTrue("drawing needs a display", Minecraft.isDisplayCreated());
        final List<String> drawn = new ArrayList<String>();
        FontRenderer font = mc.field_71466_p;
        mc.field_71466_p = new FontRenderer() {
            @Override
            public int func_78261_a(String text, int x, int y, int color) {
                drawn.add(text);
                return super.func_78261_a(text, x, y, color);
            }
        };
        try {
            // The ridden tractor has not moved, so its speed line reads 0 Km/h.
            drive(spawn(new EntityTractor(world), 0.5D, 4.5D));
            assertTrue(drawn.contains("0 Km/h"));
            player.func_70078_a(null);
            host.tick(2);
            // The list is cleared only after the two ticks that bring the dismount to the client,
            // so the single tick that follows must draw no text through the font at all.
            drawn.clear();
            host.tick(1);
            assertTrue(drawn.isEmpty());
        } finally {
            mc.field_71466_p = font;
        }
    }

    @Test
    public void helicopterInventoryTabOpensOnTheServersWindow() {
        EntityCombatHelicopter helicopter = spawn(new EntityCombatHelicopter(world), 0.5D, 4.5D);
        helicopter.setOwner("Player");
        drive(helicopter);
        // The message is built from the client's copy of the helicopter and sent to the server,
        // which opens its own window.
        network().sendToServer(new MessageVehicleInventory((EntityCombatHelicopter) mc.field_71439_g.field_70154_o));
        host.tick(2);
        assertTrue(mc.field_71462_r instanceof GuiVehicleHelicopterInv);
        // Equal window ids show that the client screen belongs to the server's window.
        assertEquals(player.field_71070_bA.field_75152_c, mc.field_71439_g.field_71070_bA.field_75152_c);
    }

    @Test
    public void vehicleTileAndItemRenderersDrawTheirModels() {
        assumeTrue("drawing needs a display", Minecraft.isDisplayCreated());
        ClientProxy proxy = (ClientProxy) NGVehicles.proxy;
        EntityVehicle[] vehicles = { new EntityTractor(world), new EntityCombatHelicopter(world), new EntitySeederTrailer(world),
                new EntityFertilizerTrailer(world), new EntityPlowerTrailer(world), new EntityGrainTrailer(world), new EntityTankTrailer(world) };
        for (int i = 0; i < vehicles.length; i++) {
            // Seven vehicles are spaced 4 blocks apart, from x -12 (i = 0) to 12 (i = 6), at z 8.
            spawn(vehicles[i], 4.0D * i - 12.0D, 8.0D);
        }
        // A full grain trailer shows its full load.
        EntityGrainTrailer grain = (EntityGrainTrailer) vehicles[5];
        grain.setQuantity(grain.getMaxQuantity());
        final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();
        TextureManager textures = mc.field_71446_o;
        // The texture manager records every texture bound during one tick of drawing and is put
        // back before the check on the full grain trailer's texture.
        mc.field_71446_o = new TextureManager() {
            @Override
            public void func_110577_a(ResourceLocation location) {
                bound.add(location);
                super.func_110577_a(location);
            }
        };
        world.func_72832_d(-2, 64, 0, NGVehicles.JACK.field_71990_ca, 0, 3);
        // The jack screen draws the player's inventory, so these items through their renderers.
        ItemStack[] items = { new ItemStack(NGVehicles.ENGINE), new ItemStack(NGVehicles.WHEELS), new ItemStack(NGVehicles.JACK),
                new ItemStack(NGVehicles.WORKSTATION), new ItemStack(NGVehicles.VEHICLE_BLOCK) };
        for (int i = 0; i < items.length; i++) {
            player.field_71071_by.func_70299_a(i, items[i]);
        }
        host.tick(1);
        mc.field_71446_o = textures;
        assertTrue(bound.contains(RenderGrainTrailer.texture100));
        // Opening the jack screen draws the hotbar items, so their renderers get used.
        player.openGui(NGVehicles.instance, 0, world, -2, 64, 0);
        host.tick(2);
        for (EntityVehicle vehicle : vehicles) {
            // The simple class name labels a failure for the vehicle whose body model the proxy
            // does not have.
            assertTrue(vehicle.getClass().getSimpleName(), proxy.hasModel(vehicle.getBodyModel()));
        }
        assertTrue(proxy.hasModel(new ResourceLocation("ngvehicles", "models/blocks/jack/jack.obj")));
        for (ItemStack item : items) {
            // Each item needs a renderer for the inventory type, and the item's name labels a
            // failure.
            assertNotNull(item.func_77977_a(), MinecraftForgeClient.getItemRenderer(item, IItemRenderer.ItemRenderType.INVENTORY));
        }
    }
}
