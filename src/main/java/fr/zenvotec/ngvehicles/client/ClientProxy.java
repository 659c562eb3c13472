/*
 * Wires up the client side of the mod. At preInit it hooks up the sound handler; at init it binds
 * the entity, tile and item renderers, preloads shared OBJ models into a cache, and registers the
 * overlays, itself, a key handler and a tick handler. Each client tick, the tick handler turns the
 * local rider's key state into horn, steering, altitude, flap and fuel packets, sending each value
 * only when it differs from the last one sent. The key handler sends one-shot trailer and
 * capability packets. Incoming packets are routed by the side of the receiving player's world, and
 * server replies open or refresh the vehicle config and storage screens and link trailers.
 */
package fr.zenvotec.ngvehicles.client;

import com.google.common.io.ByteArrayDataInput;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.KeyBindingRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.client.gui.HelicopterOverlay;
import fr.zenvotec.ngvehicles.client.gui.VehicleOverlay;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehicleConfig;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehicleHelicopterInv;
import fr.zenvotec.ngvehicles.client.gui.vehicles.GuiVehiclePermissionConfig;
import fr.zenvotec.ngvehicles.client.render.base.AbstractRenderVehicle;
import fr.zenvotec.ngvehicles.client.render.base.RenderEntityVehicle;
import fr.zenvotec.ngvehicles.client.render.base.RenderHelicopterWrapper;
import fr.zenvotec.ngvehicles.client.render.base.RenderLandVehicleWrapper;
import fr.zenvotec.ngvehicles.client.render.base.RenderVehicleWrapper;
import fr.zenvotec.ngvehicles.client.render.block.RenderJack;
import fr.zenvotec.ngvehicles.client.render.block.RenderVehicleCrate;
import fr.zenvotec.ngvehicles.client.render.block.RenderWorkStation;
import fr.zenvotec.ngvehicles.client.render.item.RenderEngine;
import fr.zenvotec.ngvehicles.client.render.item.RenderWheels;
import fr.zenvotec.ngvehicles.client.render.vehicles.RenderCombatHelicopter;
import fr.zenvotec.ngvehicles.client.render.vehicles.RenderSeat;
import fr.zenvotec.ngvehicles.client.render.vehicles.RenderSnowHarvesterTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.RenderTractor;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderFertilizerTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderGrainTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderHarvesterTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderPlowerTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderSeederTrailer;
import fr.zenvotec.ngvehicles.client.render.vehicles.trailers.RenderTankTrailer;
import fr.zenvotec.ngvehicles.client.sounds.ModSounds;
import fr.zenvotec.ngvehicles.common.CommonProxy;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityLandVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPlane;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityFertilizerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityGrainTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityPlowerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySnowHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTankTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.inventory.IStorage;
import fr.zenvotec.ngvehicles.common.network.base.IClientPacket;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAltitude;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageCapability;
import fr.zenvotec.ngvehicles.common.network.packets.MessageFlaps;
import fr.zenvotec.ngvehicles.common.network.packets.MessageHorn;
import fr.zenvotec.ngvehicles.common.network.packets.MessageTurnAngle;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityVehicleCrate;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import java.net.URL;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.model.IModelCustom;
import net.minecraftforge.client.model.ModelFormatException;
import net.minecraftforge.client.model.obj.ObjModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeSubscribe;

import org.lwjgl.input.Keyboard;

/**
 * Client side of the proxy: renderers, screens, sounds and the rider's keys. The integrated server
 * runs this proxy too, so packets are handled by the side of the receiving player.
 */
public class ClientProxy extends CommonProxy {

    /**
     * All six bindings are handed to KeyInputHandler, but only UNBIND, CAPA1 and CAPA2 act in
     * keyDown; FUEL, HORN and DESCEND are polled each tick through isFueling, isHonking and
     * getAltitudeChange.
     */
    public static final KeyBinding FUEL = new KeyBinding("key.ngvehicles.fuel", Keyboard.KEY_F);
    public static final KeyBinding UNBIND = new KeyBinding("key.ngvehicles.unbind", Keyboard.KEY_U);
    public static final KeyBinding CAPA1 = new KeyBinding("key.ngvehicles.capability1", Keyboard.KEY_C);
    public static final KeyBinding CAPA2 = new KeyBinding("key.ngvehicles.capability2", Keyboard.KEY_V);
    public static final KeyBinding HORN = new KeyBinding("key.ngvehicles.horn", Keyboard.KEY_H);
    /** Helicopters climb with the jump key and descend with this one: sneaking dismounts. */
    public static final KeyBinding DESCEND = new KeyBinding("key.ngvehicles.descend", Keyboard.KEY_X);

    /** Stands in for a model that could not be loaded, so renderers never get null. */
    private static final IModelCustom EMPTY_MODEL = new IModelCustom() {
        // An empty renderAll means a renderer given this model draws nothing instead of failing.
        @Override
        public void renderAll() {
        }
    };

    /**
     * While true, entities riding a vehicle are not drawn by the world: their vehicle's renderer
     * draws them, lowering it for that draw only.
     */
    private static boolean cancelRender = true;

    /**
     * Filled only by registerModel, and an entry can hold EMPTY_MODEL after a failed load, so a
     * key being present does not mean a real model was found.
     */
    private final Map<ResourceLocation, IModelCustom> models = new HashMap<ResourceLocation, IModelCustom>();
    /**
     * Local copies of the capability states last asked for; set by each CAPA1 or CAPA2 press or by
     * the setters, and returned by isActiveCapability1 and isActiveCapability2.
     */
    private boolean activeCapability1;
    private boolean activeCapability2;

    // The last values sent, so that a packet goes only when one changes.
    private boolean sentHonking;
    /**
     * Starts at 0, straight ahead, matching the neutral value sendDriverInput restores when the
     * player leaves a vehicle.
     */
    private float sentTurnAngle;
    private EntityHelicopter.AltitudeChange sentAltitudeChange = EntityHelicopter.AltitudeChange.NONE;
    private EntityPlane.FlapDirection sentFlapDirection = EntityPlane.FlapDirection.NONE;
    /**
     * Counts ticks while fueling; it is reset to 0 on release, so the first tick of a new hold
     * always sends, since 0 % 10 == 0.
     */
    private int fuelingTicks;

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
        // The sound system loads, and fires SoundLoadEvent, only after the mods have loaded.
        ModSounds modSounds = new ModSounds();
        MinecraftForge.EVENT_BUS.register(modSounds);
        TickRegistry.registerTickHandler(modSounds, Side.CLIENT);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        // The tractor and the combat helicopter take type-specific wrappers, land vehicle and
        // helicopter; registerVehicleRenderer would always use the base RenderVehicleWrapper.
        RenderingRegistry.registerEntityRenderingHandler(EntityTractor.class, new RenderEntityVehicle(new RenderLandVehicleWrapper(new RenderTractor())));
        RenderingRegistry.registerEntityRenderingHandler(EntityCombatHelicopter.class, new RenderEntityVehicle(new RenderHelicopterWrapper(new RenderCombatHelicopter())));
        // Trailers draw their own wheels, so they take the base wrapper.
        registerVehicleRenderer(EntitySeederTrailer.class, new RenderSeederTrailer());
        registerVehicleRenderer(EntityFertilizerTrailer.class, new RenderFertilizerTrailer());
        registerVehicleRenderer(EntityPlowerTrailer.class, new RenderPlowerTrailer());
        registerVehicleRenderer(EntityHarvesterTrailer.class, new RenderHarvesterTrailer());
        registerVehicleRenderer(EntityGrainTrailer.class, new RenderGrainTrailer());
        registerVehicleRenderer(EntityTankTrailer.class, new RenderTankTrailer());
        registerVehicleRenderer(EntitySnowHarvesterTrailer.class, new RenderSnowHarvesterTrailer());
        // Seats get their own renderer outside the vehicle wrapper chain.
        RenderingRegistry.registerEntityRenderingHandler(EntitySeat.class, new RenderSeat());

        // The blocks render as type -1, so their item forms need these item renderers too. The items
        // and blocks exist from preInit on.
        RenderJack renderJack = new RenderJack();
        RenderWorkStation renderWorkStation = new RenderWorkStation();
        RenderVehicleCrate renderVehicleCrate = new RenderVehicleCrate();
        // One renderer instance per block serves both as the tile special renderer and as the item
        // renderer, so the placed block and the held item share the same drawing code.
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityJack.class, renderJack);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWorkstation.class, renderWorkStation);
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVehicleCrate.class, renderVehicleCrate);
        MinecraftForgeClient.registerItemRenderer(NGVehicles.JACK.field_71990_ca, renderJack);
        MinecraftForgeClient.registerItemRenderer(NGVehicles.WORKSTATION.field_71990_ca, renderWorkStation);
        MinecraftForgeClient.registerItemRenderer(NGVehicles.VEHICLE_BLOCK.field_71990_ca, renderVehicleCrate);
        // The engine and wheels are items only, so they are keyed by field_77779_bT rather than
        // the block field field_71990_ca.
        MinecraftForgeClient.registerItemRenderer(NGVehicles.ENGINE.field_77779_bT, new RenderEngine());
        MinecraftForgeClient.registerItemRenderer(NGVehicles.WHEELS.field_77779_bT, new RenderWheels());

        // Renderers only look these models up, so they are loaded here.
        registerModel(EntityVehicle.TOW_BAR_MODEL);
        registerModel(EntityVehicle.DEFAULT_WHEEL_MODEL);
        registerModel(new ResourceLocation(NGVehicles.MODID, "models/vehicles/trailers/seeder/seeder_wheel.obj"));

        MinecraftForge.EVENT_BUS.register(new HelicopterOverlay());
        MinecraftForge.EVENT_BUS.register(new VehicleOverlay());
        // Registering the proxy itself is what delivers RenderLivingEvent.Pre to onRenderLiving.
        MinecraftForge.EVENT_BUS.register(this);
        // Both handlers are inner classes, so they read and write this proxy's sent values and
        // capability flags directly.
        KeyBindingRegistry.registerKeyBinding(new KeyInputHandler());
        TickRegistry.registerTickHandler(new ClientTickHandler(), Side.CLIENT);
    }

    private void registerVehicleRenderer(Class<? extends EntityVehicle> vehicleClass, AbstractRenderVehicle renderer) {
        RenderingRegistry.registerEntityRenderingHandler(vehicleClass, new RenderEntityVehicle(new RenderVehicleWrapper(renderer)));
    }

    /* Model cache */

    /**
     * Loads the OBJ model at /assets/domain/path. hasModel reports res afterwards even when loading
     * failed, and the model is then an empty one.
     */
    public void registerModel(ResourceLocation res) {
        // Worked example: for a domain D and the path
        // models/vehicles/trailers/seeder/seeder_wheel.obj, the URL is
        // /assets/D/models/vehicles/trailers/seeder/seeder_wheel.obj and the loader gets the name
        // seeder_wheel.obj. A path without a slash is passed whole, because lastIndexOf returns -1
        // and -1 + 1 is 0.
        IModelCustom model = null;
        // A null res skips loading and prints no message, yet EMPTY_MODEL is still stored under
        // the null key, so hasModel(null) then returns true.
        if (res != null) {
            String path = res.func_110623_a();
            URL url = ClientProxy.class.getResource("/assets/" + res.func_110624_b() + "/" + path);
            try {
                if (url != null) {
                    model = new ObjModelLoader().loadInstance(path.substring(path.lastIndexOf('/') + 1), url);
                }
            } catch (ModelFormatException e) {
                e.printStackTrace();
            }
            if (model == null) {
                System.err.println("[NGVehicles] No model loaded for " + res);
            }
        }
        // Registering the same res again reloads the file and replaces the earlier entry.
        this.models.put(res, model != null ? model : EMPTY_MODEL);
    }

    public boolean hasModel(ResourceLocation res) {
        // True for any registered key, including those that fell back to EMPTY_MODEL.
        return this.models.containsKey(res);
    }

    public IModelCustom getModel(ResourceLocation res) {
        IModelCustom model = this.models.get(res);
        // Never null: an unregistered res gets EMPTY_MODEL without being added to the map, so
        // hasModel stays false for it.
        return model != null ? model : EMPTY_MODEL;
    }

    /* Rendering of riders */

    public static void setCancelRender(boolean cancel) {
        // The flag is static and nothing in this class restores it, so a renderer that lowers it
        // must raise it again itself.
        cancelRender = cancel;
    }

    /**
     * 0 is first person.
     */
    public static int getPersonView() {
        // Returns field_74320_O as stored; only 0 is given a meaning here.
        return Minecraft.func_71410_x().field_71474_y.field_74320_O;
    }

    @ForgeSubscribe
    public void onRenderLiving(RenderLivingEvent.Pre event) {
        // A rider on a seat counts as riding the seat's owner; only one level of seat is
        // unwrapped.
        Entity mount = event.entity.field_70154_o;
        if (mount instanceof EntitySeat) {
            mount = ((EntitySeat) mount).getOwner();
        }
        // A living entity with no mount, or a mount that is not a vehicle, renders normally
        // whatever the flag says.
        if (cancelRender && mount instanceof EntityVehicle) {
            event.setCanceled(true);
        }
    }

    /* Queries answered from the keys of the local rider */

    /**
     * The powered vehicle the local player drives, or null, also while a screen is open.
     */
    private EntityPoweredVehicle getDrivenVehicle() {
        // Every key query goes through here, so opening any screen makes them all neutral.
        // sendDriverInput then sends those neutral values, releasing horn, steering, altitude and
        // flaps on the server.
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71462_r != null || !(mc.field_71439_g.field_70154_o instanceof EntityPoweredVehicle)) {
            return null;
        }
        return (EntityPoweredVehicle) mc.field_71439_g.field_70154_o;
    }

    @Override
    public boolean isHonking() {
        // True only while the player is driving, so the key alone in a menu or on foot does
        // nothing.
        return HORN.field_74513_e && getDrivenVehicle() != null;
    }

    @Override
    public boolean isFueling() {
        return FUEL.field_74513_e && getDrivenVehicle() != null;
    }

    @Override
    public boolean isDrifting() {
        // Reads the same field_74314_A binding that getAltitudeChange uses for climbing, but only
        // for land vehicles.
        return getDrivenVehicle() instanceof EntityLandVehicle && Minecraft.func_71410_x().field_71474_y.field_74314_A.field_74513_e;
    }

    /**
     * Full lock to the left (positive) or right (negative) while one of those keys is held, straight
     * otherwise.
     */
    @Override
    public float getTargetTurnAngle(EntityPoweredVehicle vehicle, boolean drifting) {
        // Any vehicle other than the one the local player drives gets 0, so other players'
        // vehicles steer straight from this proxy's point of view.
        if (getDrivenVehicle() != vehicle) {
            return 0F;
        }
        boolean left = Minecraft.func_71410_x().field_71474_y.field_74370_x.field_74513_e;
        boolean right = Minecraft.func_71410_x().field_71474_y.field_74366_z.field_74513_e;
        // Both keys or neither give 0. Example: if getMaxTurnAngle returns 30, left alone gives 30
        // and right alone gives -30.
        if (left == right) {
            return 0F;
        }
        return left ? vehicle.getMaxTurnAngle() : -vehicle.getMaxTurnAngle();
    }

    @Override
    public EntityHelicopter.AltitudeChange getAltitudeChange() {
        if (!(getDrivenVehicle() instanceof EntityHelicopter)) {
            return EntityHelicopter.AltitudeChange.NONE;
        }
        boolean up = Minecraft.func_71410_x().field_71474_y.field_74314_A.field_74513_e;
        boolean down = DESCEND.field_74513_e;
        // Both keys together cancel out, as in the steering query.
        if (up == down) {
            return EntityHelicopter.AltitudeChange.NONE;
        }
        return up ? EntityHelicopter.AltitudeChange.UP : EntityHelicopter.AltitudeChange.DOWN;
    }

    /**
     * The back key raises the flaps and the forward key lowers them.
     */
    @Override
    public EntityPlane.FlapDirection getFlapDirection() {
        if (!(getDrivenVehicle() instanceof EntityPlane)) {
            return EntityPlane.FlapDirection.NONE;
        }
        boolean forward = Minecraft.func_71410_x().field_71474_y.field_74351_w.field_74513_e;
        boolean back = Minecraft.func_71410_x().field_71474_y.field_74368_y.field_74513_e;
        // Forward and back together cancel out to NONE.
        if (forward == back) {
            return EntityPlane.FlapDirection.NONE;
        }
        return back ? EntityPlane.FlapDirection.UP : EntityPlane.FlapDirection.DOWN;
    }

    /** The capability 1 state the rider last asked for with its key. */
    @Override
    public boolean isActiveCapability1() {
        return this.activeCapability1;
    }

    public void setActiveCapability1(boolean active) {
        this.activeCapability1 = active;
    }

    @Override
    public boolean isActiveCapability2() {
        return this.activeCapability2;
    }

    public void setActiveCapability2(boolean active) {
        this.activeCapability2 = active;
    }

    @Override
    public World getWorld() {
        // Null while no world is loaded; the UUID lookups below receive it as is.
        return Minecraft.func_71410_x().field_71441_e;
    }

    /* Packets */

    @Override
    public void handlePacket(ByteArrayDataInput data, IPacket packet, EntityPlayer player) {
        // Decided by the receiving side, not by the packet: some packets are both client and server
        // packets, and the integrated server runs this proxy too.
        if (player.field_70170_p.field_72995_K) {
            // On the client, a packet that is not an IClientPacket is dropped without its bytes
            // being read.
            if (packet instanceof IClientPacket) {
                // Fields are read before handling, so handleClientPacket sees the decoded values.
                packet.fromBytes(data);
                ((IClientPacket) packet).handleClientPacket(player);
            }
        } else {
            // Server-side receipt, including the integrated server, goes to the common proxy's
            // handling.
            super.handlePacket(data, packet, player);
        }
    }

    /**
     * The server has bound the trailer to the local player; the client copy follows the player at
     * once.
     */
    public void handleTrailerResponse(MessageAttachTrailer message) {
        // An unknown id, or one belonging to a vehicle that is not a trailer, is ignored.
        EntityVehicle trailer = EntityVehicle.getVehicleFromUUID(getWorld(), message.trailerId);
        if (trailer instanceof EntityTrailer) {
            ((EntityTrailer) trailer).setPullingEntity(Minecraft.func_71410_x().field_71439_g);
        }
    }

    /**
     * The server echoes every accepted change, so a permission tab already showing this vehicle
     * takes the new values in place instead of being replaced.
     */
    public void openVehicleGui(EntityPlayer player, String uid, String owner, long creationDate, long distance, boolean isEnterpriseMembersAllowed, boolean isFactionMembersAllowed, List<String> whitelistedPlayers) {
        // A missing or unpowered vehicle opens nothing.
        EntityVehicle vehicle = EntityVehicle.getVehicleFromUUID(player.field_70170_p, uid);
        if (!(vehicle instanceof EntityPoweredVehicle)) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        // The in-place update applies only when the permission tab's main screen holds this same
        // vehicle instance. Otherwise a fresh GuiVehicleConfig replaces whatever screen is open.
        if (mc.field_71462_r instanceof GuiVehiclePermissionConfig) {
            GuiVehicleConfig main = ((GuiVehiclePermissionConfig) mc.field_71462_r).getMainGui();
            if (main.getVehicle() == vehicle) {
                main.update(owner, creationDate, distance, isEnterpriseMembersAllowed, isFactionMembersAllowed, whitelistedPlayers);
                return;
            }
        }
        mc.func_71373_a(new GuiVehicleConfig((EntityPoweredVehicle) vehicle, owner, creationDate, distance, isEnterpriseMembersAllowed, isFactionMembersAllowed, whitelistedPlayers));
    }

    /**
     * Opens the storage of the vehicle with this uid; the window id is applied once the screen is
     * open, as the server set it.
     */
    @Override
    public void openStorageWindow(String entityId, int windowId) {
        // Does nothing when the id is unknown or the vehicle has no storage.
        EntityVehicle vehicle = EntityVehicle.getVehicleFromUUID(getWorld(), entityId);
        if (!(vehicle instanceof IStorage)) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_71373_a(new GuiChest(mc.field_71439_g.field_71071_by, ((IStorage) vehicle).getInventory()));
        mc.field_71439_g.field_71070_bA.field_75152_c = windowId;
    }

    @Override
    public void syncStorageInventory(String entityId, NBTTagCompound tagCompound) {
        // A null tag is dropped before the lookup; otherwise readFromNBT loads the tag into the
        // vehicle's inventory.
        if (tagCompound == null) {
            return;
        }
        EntityVehicle vehicle = EntityVehicle.getVehicleFromUUID(getWorld(), entityId);
        if (vehicle instanceof IStorage) {
            ((IStorage) vehicle).getInventory().readFromNBT(tagCompound);
        }
    }

    @Override
    public Object getVehicleInventoryGui(EntityPoweredVehicle vehicle, EntityPlayer player) {
        // Only the combat helicopter has its own inventory screen here; every other vehicle falls
        // back to the common proxy.
        if (vehicle instanceof EntityCombatHelicopter) {
            return new GuiVehicleHelicopterInv(vehicle.createContainer(player), (EntityCombatHelicopter) vehicle);
        }
        return super.getVehicleInventoryGui(vehicle, player);
    }

    /**
     * Sends what the held keys ask of the driven vehicle, each value only when it changes; a held
     * fuel key asks again every 10 ticks.
     */
    private void sendDriverInput() {
        // All values are computed first, so a single tick compares one consistent snapshot.
        EntityPoweredVehicle vehicle = getDrivenVehicle();
        boolean honking = isHonking();
        float turnAngle = vehicle != null ? getTargetTurnAngle(vehicle, isDrifting()) : 0F;
        EntityHelicopter.AltitudeChange altitudeChange = getAltitudeChange();
        EntityPlane.FlapDirection flapDirection = getFlapDirection();
        // The reset runs only with no vehicle and no screen. With a screen open, the code goes on
        // with the neutral values and sends any that changed.
        if (vehicle == null && Minecraft.func_71410_x().field_71462_r == null) {
            // Out of any vehicle the next one starts from neutral values.
            this.sentHonking = false;
            this.sentTurnAngle = 0F;
            // Without a vehicle, both getters return NONE here, so the stored values become
            // neutral.
            this.sentAltitudeChange = altitudeChange;
            this.sentFlapDirection = flapDirection;
            return;
        }
        if (honking != this.sentHonking) {
            send(new MessageHorn(honking));
            this.sentHonking = honking;
        }
        // An exact float comparison is enough, because the angle is only ever 0 or plus or minus
        // getMaxTurnAngle, and repeats compare equal while that value stays the same.
        if (turnAngle != this.sentTurnAngle) {
            send(new MessageTurnAngle(turnAngle));
            this.sentTurnAngle = turnAngle;
        }
        if (altitudeChange != this.sentAltitudeChange) {
            send(new MessageAltitude(altitudeChange));
            this.sentAltitudeChange = altitudeChange;
        }
        if (flapDirection != this.sentFlapDirection) {
            send(new MessageFlaps(flapDirection));
            this.sentFlapDirection = flapDirection;
        }
        if (isFueling()) {
            // The post-increment sends on ticks 0, 10, 20 and so on; holding the key for 25 ticks
            // sends 3 packets.
            if (this.fuelingTicks++ % 10 == 0) {
                send(new MessageCapability(3));
            }
        } else {
            // Also reached when no vehicle is driven, because isFueling is then false.
            this.fuelingTicks = 0;
        }
    }

    private void send(IPacket packet) {
        // Every driver packet goes to the server through the mod's network channel.
        NGVehicles.getInstance().getNetwork().sendToServer(packet);
    }

    private class ClientTickHandler implements ITickHandler {

        @Override
        public void tickStart(EnumSet<TickType> type, Object... tickData) {
        }

        @Override
        public void tickEnd(EnumSet<TickType> type, Object... tickData) {
            // Skipped in menus with no world or player, so the tractor counter and driver packets
            // pause there.
            if (Minecraft.func_71410_x().field_71441_e == null || Minecraft.func_71410_x().field_71439_g == null) {
                return;
            }
            // RenderTractor paces its particles and wheel spin by this counter.
            RenderTractor.tick++;
            sendDriverInput();
        }

        @Override
        public EnumSet<TickType> ticks() {
            // Runs on the client tick only, once per game tick.
            return EnumSet.of(TickType.CLIENT);
        }

        @Override
        public String getLabel() {
            return "NGVehicles-Client-Tick";
        }
    }

    /**
     * Presses that act once: unbinding the trailer and switching a capability. The capability
     * switches to the opposite of the vehicle's synced state, so a capability the server turned off
     * is turned on by the next press.
     */
    private class KeyInputHandler extends KeyBindingRegistry.KeyHandler {

        KeyInputHandler() {
            // new boolean[6] gives one false per binding, by position, so none of the six repeats;
            // the array length must follow the binding count.
            super(new KeyBinding[] { FUEL, UNBIND, CAPA1, CAPA2, HORN, DESCEND }, new boolean[6]);
        }

        @Override
        public void keyDown(EnumSet<TickType> types, KeyBinding key, boolean tickEnd, boolean isRepeat) {
            EntityPoweredVehicle vehicle = getDrivenVehicle();
            // Acting only at tick end keeps a press from firing twice, and presses made while not
            // driving are ignored.
            if (!tickEnd || vehicle == null) {
                return;
            }
            // FUEL, HORN and DESCEND fall through here; their state is polled each tick instead.
            if (key == UNBIND) {
                send(new MessageAttachTrailer());
            } else if (key == CAPA1) {
                // The toggle starts from the vehicle's state, not the local flag. Example: if the
                // vehicle reports capability 1 active, the flag becomes false and
                // MessageCapability(false, 1) is sent.
                activeCapability1 = !vehicle.isCapabilityActive1();
                send(new MessageCapability(activeCapability1, 1));
            } else if (key == CAPA2) {
                activeCapability2 = !vehicle.isCapabilityActive2();
                send(new MessageCapability(activeCapability2, 2));
            }
        }

        /**
         * Releases need no handling, because the tick poll sees held keys go up.
         */
        @Override
        public void keyUp(EnumSet<TickType> types, KeyBinding key, boolean tickEnd) {
        }

        @Override
        public EnumSet<TickType> ticks() {
            return EnumSet.of(TickType.CLIENT);
        }

        @Override
        public String getLabel() {
            return "NGVehicles-Keys";
        }
    }
}
