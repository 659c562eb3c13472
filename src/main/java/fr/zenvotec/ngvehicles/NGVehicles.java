/*
 * Forge mod entry point that sets up vehicles, tools and upgrades across the FML lifecycle:
 * preInit registers tile entities, entities, per-class vehicle properties, items, blocks and
 * recipes in that order; init creates the network object and registers this class as the GUI
 * handler; postInit builds the RECIPES list. Items, blocks and creative tabs live in static fields
 * shared with the rest of the mod, and the tab icons read those fields only when asked. GUI
 * requests are routed by the tile entity type at the clicked position, pairing a server container
 * with a matching client screen.
 */
package fr.zenvotec.ngvehicles;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import fr.zenvotec.ngvehicles.client.gui.GuiJack;
import fr.zenvotec.ngvehicles.client.gui.workstation.GuiWorkstation;
import fr.zenvotec.ngvehicles.common.CommonProxy;
import fr.zenvotec.ngvehicles.common.blocks.BlockJack;
import fr.zenvotec.ngvehicles.common.blocks.BlockVehicle;
import fr.zenvotec.ngvehicles.common.blocks.BlockWorkstation;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityFertilizerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityGrainTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityPlowerTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySnowHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTankTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.PartProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.Wheel;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerJack;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerWorkstation;
import fr.zenvotec.ngvehicles.common.items.ItemJerrycan;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemEngine;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemSkinSprayer;
import fr.zenvotec.ngvehicles.common.items.upgrades.ItemWheels;
import fr.zenvotec.ngvehicles.common.network.NGVehiclesNetwork;
import fr.zenvotec.ngvehicles.common.network.base.PacketHandler;
import fr.zenvotec.ngvehicles.common.recipes.EnergyRecipes;
import fr.zenvotec.ngvehicles.common.recipes.GasRecipes;
import fr.zenvotec.ngvehicles.common.recipes.MissileRecipes;
import fr.zenvotec.ngvehicles.common.recipes.NuclearRecipes;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.recipes.SpatialRecipes;
import fr.zenvotec.ngvehicles.common.recipes.SpecialItemsRecipes;
import fr.zenvotec.ngvehicles.common.recipes.VehicleRecipes;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityVehicleCrate;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityWorkstation;

import java.util.Arrays;
import java.util.List;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Both client and server must have the mod, and packets on the "ngvehicles" channel are delivered
 * to PacketHandler.
 */
@NetworkMod(clientSideRequired = true, serverSideRequired = true, channels = { "ngvehicles" }, packetHandler = PacketHandler.class)
@Mod(modid = NGVehicles.MODID, version = NGVehicles.VERSION, name = NGVehicles.MODNAME)
public class NGVehicles implements IGuiHandler {

	public static final String MODID = "ngvehicles";
	public static final String MODNAME = "NGVehicles";
	public static final String VERSION = "0.1";
	// FML instantiates one of these two classes by side and injects it into proxy, so these
	// strings must name existing classes exactly.
	private static final String CLIENTPROXY = "fr.zenvotec.ngvehicles.client.ClientProxy";
	private static final String SERVERPROXY = "fr.zenvotec.ngvehicles.server.ServerProxy";
	// Stays null until postInit assigns it; the client workstation GUI reads index 0, the
	// VehicleRecipes entry.
	public static List<Recipes> RECIPES;

	// FML injects the loaded mod object here; getInstance simply returns it.
	@Mod.Instance(value = MODID)
	public static NGVehicles instance;

	@SidedProxy(clientSide = CLIENTPROXY, serverSide = SERVERPROXY)
	public static CommonProxy proxy;

	// The icon method reads the static WHEELS at call time, so the tab shows the item once
	// registerItems has assigned it; the next tab does the same with ENGINE.
	public static CreativeTabs vehiclesTab = new CreativeTabs("Vehicles") {
		@Override
		public Item func_78016_d() {
			return NGVehicles.WHEELS;
		}
	};

	public static CreativeTabs upgradesTab = new CreativeTabs("Vehicles Upgrades") {
		@Override
		public Item func_78016_d() {
			return NGVehicles.ENGINE;
		}
	};

	// This tab builds its icon stack from the JACK block each time it is asked instead of
	// returning an item.
	public static CreativeTabs toolsTab = new CreativeTabs("Vehicles Tools") {
		@Override
		public ItemStack getIconItemStack() {
			return new ItemStack(NGVehicles.JACK, 1);
		}
	};
	// Created in init, so getNetwork returns null if called before init runs.
	private NGVehiclesNetwork network;
	// Starts at zero and grows by one per registered entity, giving each entity class its own
	// mod-local id.
	private int nextEntityId;
	public static Item JERRYCAN, ENGINE, WHEELS,SKIN;
	public static BlockVehicle VEHICLE_BLOCK;
	public static BlockJack JACK;
	public static BlockWorkstation WORKSTATION;

	// Proxy setup runs first, then registration; items and blocks must exist before
	// registerRecipes, which builds stacks from them.
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {

		proxy.preInit(event);

		registerTiles();
		registerEntities();
		registerProperties();
		registerItems();
		registerBlocks();
		registerRecipes();
		registerSounds();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		proxy.init(event);
		// Built here rather than in preInit, so it is available only from init onward.
		network = new NGVehiclesNetwork();
		// Routes GUI open requests for this mod to the two getXxxGuiElement methods below.
		NetworkRegistry.instance().registerGuiHandler(instance, this);
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		proxy.postInit(event);
		// Order matters: getClientGuiElement takes element 0, so VehicleRecipes must stay first.
		RECIPES = Arrays.asList(new VehicleRecipes(), new MissileRecipes(), new SpatialRecipes(), new SpecialItemsRecipes(), new EnergyRecipes(), new NuclearRecipes(), new GasRecipes());
	}

	@Mod.EventHandler
	public void onServerStarting(FMLServerStartingEvent event) {
		proxy.serverStarting(event);
	}

	// Ids follow call order: the nine vehicles get 0 to 8 and the seat gets 9, so inserting or
	// reordering a call shifts every later id.
	private void registerEntities() {
		System.out.println("Registring Entities");
		registerVehicle("Tractor", EntityTractor.class);
		registerVehicle("Combat Helicopter", EntityCombatHelicopter.class);
		registerVehicle("Seeder", EntitySeederTrailer.class);
		registerVehicle("Fertilizer", EntityFertilizerTrailer.class);
		registerVehicle("Plower", EntityPlowerTrailer.class);
		registerVehicle("Harvester", EntityHarvesterTrailer.class);
		registerVehicle("Grain Silo", EntityGrainTrailer.class);
		registerVehicle("Tank", EntityTankTrailer.class);
		registerVehicle("SnowHarvester", EntitySnowHarvesterTrailer.class);

		// The seat is registered like a vehicle but skips registerVehicle, so it is never passed
		// to BlockVehicle.registerVehicle.
		EntityRegistry.registerModEntity(EntitySeat.class, "Seat", nextEntityId++, this, 256, 1, true);
	}

	// Each vehicle class is registered with FML under its name, with tracking range 256, update
	// frequency 1 and velocity updates sent, and the same name and class are handed to
	// BlockVehicle.registerVehicle.
	private void registerVehicle(String name, Class<? extends EntityVehicle> clazz) {
		EntityRegistry.registerModEntity(clazz, name, nextEntityId++, this, 256, 1, true);
		BlockVehicle.registerVehicle(name, clazz);
	}

	// Each block starts from a new VehicleProperties, so values set for one class are not carried
	// into the next before setProperties stores it for that class.
	public void registerProperties() {
		System.out.println("Registring Properties");
		VehicleProperties properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, 0.0D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntitySeederTrailer.class, properties, true);

		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, -0.35D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntityFertilizerTrailer.class, properties, true);

		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, -0.35D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntityPlowerTrailer.class, properties, true);


		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, 0.0D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntityHarvesterTrailer.class, properties, true);

		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, 0.0D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntitySnowHarvesterTrailer.class, properties, true);

		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, 0.0D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntityGrainTrailer.class, properties, true);

		properties = new VehicleProperties();
		properties.setBodyPosition(new PartProperties(0.125D, 0.0D, 0.0D, 0.0D, 90.0D, 0.0D, 1.0D));
		VehicleProperties.setProperties(EntityTankTrailer.class, properties, true);


		// The tractor gets the fullest setup: axle and wheel offsets, entity, body, tow bar,
		// trailer and jacked positions, plus four wheels.
		properties = new VehicleProperties();
		properties.setAxleOffset(0.75F);
		properties.setWheelOffset(1.375F);
		properties.setEntityPosition(Vec3.func_72443_a(0.0D, 2.125D, 0.0D));
		properties.setBodyPosition(new PartProperties(0.125D, -0.35D, 0.0D, 0.0D, 270.0D, 0.0D, 1.0D));
		properties.setTowBarPosition(Vec3.func_72443_a(0.0D, 0.3D, -12.0D));
		properties.setTrailerOffset(Vec3.func_72443_a(0.0D, 0.0D, -0.550D));
		properties.setJackedOffset(Vec3.func_72443_a(0.0D, -0.4D, -0.75D));
		// Left and right wheels on each axle use the same numbers and differ only in Side, so
		// changing one side usually needs the matching change on the other.
		properties.addWheel(Wheel.Side.LEFT, Wheel.Position.FRONT, -9.25F, 0.0F, 23.625F, 0.75F, true, true);
		properties.addWheel(Wheel.Side.RIGHT, Wheel.Position.FRONT, -9.25F, 0.0F, 23.625F, 0.75F, true, true);
		properties.addWheel(Wheel.Side.LEFT, Wheel.Position.REAR, -10.0F, 3.25F, -6.5F, 1.0F, true, true);
		properties.addWheel(Wheel.Side.RIGHT, Wheel.Position.REAR, -10.0F, 3.25F, -6.5F, 1.0F, true, true);
		VehicleProperties.setProperties(EntityTractor.class, properties, true);

		// The helicopter sets no wheels, tow bar or trailer offset, only axle, entity, body and
		// jacked values.
		properties = new VehicleProperties();
		properties.setAxleOffset(0.75F);
		properties.setEntityPosition(Vec3.func_72443_a(0.0D, 2.125D, 0.0D));
		properties.setBodyPosition(new PartProperties(-0.9D, -1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.15D));
		properties.setJackedOffset(Vec3.func_72443_a(0.0D, -0.4D, -0.75D));
		VehicleProperties.setProperties(EntityCombatHelicopter.class, properties, true);
	}

	// Each string is the id stored with saved tile data, so renaming one stops existing saved
	// tiles of that type from being restored.
	private void registerTiles() {
		System.out.println("Registring Tiles");
		GameRegistry.registerTileEntity(TileEntityJack.class, "ngvehicles.tiles.jack");
		GameRegistry.registerTileEntity(TileEntityVehicleCrate.class, "ngvehicles.tiles.crate");
		GameRegistry.registerTileEntity(TileEntityWorkstation.class, "ngvehicles.tiles.workstation");
	}

	// Each item is created with a fixed numeric id passed to its constructor; these objects must
	// exist before registerRecipes and before the tabs show their icons.
	private void registerItems() {
		System.out.println("Registring Items");
		JERRYCAN = new ItemJerrycan(4263, "jerrican");
		ENGINE = new ItemEngine(4260);
		WHEELS = new ItemWheels(4261);
		SKIN = new ItemSkinSprayer(4262);


		GameRegistry.registerItem(ENGINE, "engine");
		GameRegistry.registerItem(WHEELS, "wheels");
		GameRegistry.registerItem(SKIN, "skin_sprayer");
	}

	// Blocks are built with fixed numeric ids and then registered under the string names given.
	private void registerBlocks() {
		System.out.println("Registring Blocks");
		JACK = new BlockJack(3638);
		VEHICLE_BLOCK = new BlockVehicle(3639);
		WORKSTATION = new BlockWorkstation(3640);

		GameRegistry.registerBlock(JACK, "ngvehicles.blocks.jack");
		GameRegistry.registerBlock(VEHICLE_BLOCK, "ngvehicles.blocks.vehicle");
		GameRegistry.registerBlock(WORKSTATION, "ngvehicles.blocks.workstation");
	}

	// Shaped recipes: the three strings are the rows of a 3x3 grid, each letter maps to the stack
	// after it, and a space leaves that slot empty.
	private void registerRecipes() {
		System.out.println("Registring Recipes");
		// Workstation: row one is three A stacks, rows two and three put C and D between two B
		// stacks.
		GameRegistry.addRecipe(new ItemStack(WORKSTATION, 1),
				new Object[] { "AAA", "BCB", "BDB", 'A', new ItemStack(10150, 1, 6), 'B', new ItemStack(491, 1, 0), 'C', new ItemStack(58, 1, 0), 'D', new ItemStack(14229, 1, 0) });

		GameRegistry.addRecipe(new ItemStack(JACK, 1),
				new Object[] { "AAA", " B ", "CDC", 'A', new ItemStack(491, 1, 0), 'B', new ItemStack(29, 1, 0), 'C', new ItemStack(10150, 1, 6), 'D', new ItemStack(14227, 1, 0) });

		// Five wheel variants share one pattern and differ only in the B ingredient; the output
		// damage value 0 to 4 selects the variant of WHEELS.field_77779_bT.
		GameRegistry.addRecipe(new ItemStack(WHEELS.field_77779_bT, 1, 0), new Object[] { "ABA", "BBB", "ABA", 'A', new ItemStack(4514, 1, 0), 'B', new ItemStack(265, 1, 0) });

		GameRegistry.addRecipe(new ItemStack(WHEELS.field_77779_bT, 1, 1), new Object[] { "ABA", "BBB", "ABA", 'A', new ItemStack(4514, 1, 0), 'B', new ItemStack(388, 1, 0) });

		GameRegistry.addRecipe(new ItemStack(WHEELS.field_77779_bT, 1, 2), new Object[] { "ABA", "BBB", "ABA", 'A', new ItemStack(4514, 1, 0), 'B', new ItemStack(264, 1, 0) });

		GameRegistry.addRecipe(new ItemStack(WHEELS.field_77779_bT, 1, 3), new Object[] { "ABA", "BBB", "ABA", 'A', new ItemStack(4514, 1, 0), 'B', new ItemStack(5260, 1, 0) });

		GameRegistry.addRecipe(new ItemStack(WHEELS.field_77779_bT, 1, 4), new Object[] { "ABA", "BBB", "ABA", 'A', new ItemStack(4514, 1, 0), 'B', new ItemStack(4499, 1, 0) });

		// Five engine variants share one layout, with C and the D row fixed; A and the damage of B
		// change per tier, and the output damage 0 to 4 selects the engine variant.
		GameRegistry.addRecipe(new ItemStack(ENGINE.field_77779_bT, 1, 0),
				new Object[] { "AAA", "BCB", "DDD", 'A', new ItemStack(491, 1, 0), 'B', new ItemStack(4510, 1, 1), 'C', new ItemStack(14227, 1, 0), 'D', new ItemStack(10150, 1, 9) });

		GameRegistry.addRecipe(new ItemStack(ENGINE.field_77779_bT, 1, 1),
				new Object[] { "AAA", "BCB", "DDD", 'A', new ItemStack(41, 1, 0), 'B', new ItemStack(4510, 1, 4), 'C', new ItemStack(14227, 1, 0), 'D', new ItemStack(10150, 1, 9) });

		GameRegistry.addRecipe(new ItemStack(ENGINE.field_77779_bT, 1, 2),
				new Object[] { "AAA", "BCB", "DDD", 'A', new ItemStack(133, 1, 0), 'B', new ItemStack(4510, 1, 6), 'C', new ItemStack(14227, 1, 0), 'D', new ItemStack(10150, 1, 9) });

		GameRegistry.addRecipe(new ItemStack(ENGINE.field_77779_bT, 1, 3),
				new Object[] { "AAA", "BCB", "DDD", 'A', new ItemStack(57, 1, 0), 'B', new ItemStack(4510, 1, 8), 'C', new ItemStack(14227, 1, 0), 'D', new ItemStack(10150, 1, 9) });

		GameRegistry.addRecipe(new ItemStack(ENGINE.field_77779_bT, 1, 4),
				new Object[] { "AAA", "BCB", "DDD", 'A', new ItemStack(4500, 1, 0), 'B', new ItemStack(4510, 1, 7), 'C', new ItemStack(14227, 1, 0), 'D', new ItemStack(10150, 1, 9) });

		// Jerrycan output is built straight from the JERRYCAN item rather than from its id field.
		GameRegistry.addRecipe(new ItemStack(JERRYCAN, 1),
				new Object[] { "ABB", "BCB", "BCB", 'A', new ItemStack(3659, 1, 0), 'B', new ItemStack(491, 1, 0), 'C', new ItemStack(325, 1, 0) });
	}

	private void registerSounds() {
		System.out.println("Registring Sounds");
	}

	// Static access to the same object injected into instance.
	public static NGVehicles getInstance() {
		return instance;
	}

	public NGVehiclesNetwork getNetwork() {
		return network;
	}

	// The choice is made from the tile entity type at x, y, z, not from ID, so any ID opens
	// whatever GUI that block supports.
	@Override
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_72796_p(x, y, z);
		// Workstation and jack each get a container bound to their tile and the player's
		// inventory, and the client method checks the same types in the same order so screen and
		// container match.
		if (tile instanceof TileEntityWorkstation)
			return new ContainerWorkstation((TileEntityWorkstation) tile, player.field_71071_by);
		else if (tile instanceof TileEntityJack)
			return new ContainerJack((TileEntityJack) tile, player.field_71071_by);
		// Returning null makes FML open nothing, for example when the block at that position has
		// no tile or a different one.
		return null;
	}

	@Override
	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
		TileEntity tile = world.func_72796_p(x, y, z);
		// The workstation screen receives RECIPES.get(0), so this path depends on postInit having
		// filled RECIPES.
		if (tile instanceof TileEntityWorkstation)
			return new GuiWorkstation((TileEntityWorkstation) tile, player.field_71071_by, RECIPES.get(0));
		else if (tile instanceof TileEntityJack)
			return new GuiJack((TileEntityJack) tile, player.field_71071_by);
		return null;
	}

	// Delegates to NationsGUI.canPlayerInteractVehicle, passing the player's name field, a name
	// read from the player's world info, and the vehicle's x, y and z position.
	public static boolean canInteract(EntityPlayerMP player, EntityVehicle vehicle) {
		return NationsGUI.canPlayerInteractVehicle(player.field_71092_bJ, player.func_130014_f_().func_72912_H().func_76065_j(), vehicle.field_70165_t, vehicle.field_70163_u, vehicle.field_70161_v);
	}
}
