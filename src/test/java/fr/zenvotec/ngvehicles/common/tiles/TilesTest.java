/*
 * Exercises vehicle crates, the workstation and the jack, along with trailer storage, inventory
 * helpers, recipe tables, the helicopter missile window and the packet registry, on a host with a
 * client. Most tests act as the shared player, send a message through network().sendToServer and
 * call host.tick so the server handles it. Some tests then read the client world, the client
 * player or the open screen to check that the result reached the client. Blocks that stay after a
 * test are removed with func_94571_i at its end, and placePlayer moves the player back to the same
 * spot before each test.
 */
package fr.zenvotec.ngvehicles.common.tiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;
import com.google.gson.internal.UnsafeAllocator;

import fr.zenvotec.ngvehicles.HostTestBase;
import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.blocks.BlockVehicle;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityHelicopter;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPlane;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.inventory.StorageInventory;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerCombatHelicopter;
import fr.zenvotec.ngvehicles.common.network.base.IPacket;
import fr.zenvotec.ngvehicles.common.network.base.PacketRegistry;
import fr.zenvotec.ngvehicles.common.network.packets.*;
import fr.zenvotec.ngvehicles.common.recipes.Recipes;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.ilexiconn.nationsgui.forge.server.ServerUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Crates, workstation, jack, storage and the packet registry, in the stand-in host with a client. */
public class TilesTest extends HostTestBase {
    @BeforeClass
    public static void start() {
        // The tests below read host.clientWorld, host.clientPlayer and the client's current
        // screen, which this start must make available.
        startHost(true);
    }

    @Before
    public void placePlayer() {
        // Each test starts with the player at 0.5, 64, 0.5; the jack tests move the player beside
        // their blocks themselves.
        player.func_70107_b(0.5D, 64.0D, 0.5D);
    }

    /**
     * Uses a crate item for the named vehicle on the top face of block x, 63, z, so the crate or
     * vehicle ends up at y 64. Returns the item-use result, which the tests expect to be true.
     */
    private static boolean placeCrate(String vehicle, EntityPlayerMP placer, int x, int z) {
        ItemStack crate = BlockVehicle.create(vehicle);
        return crate.func_77973_b().func_77648_a(crate, placer, placer.field_70170_p, x, 63, z, 1, 0.5F, 1.0F, 0.5F);
    }

    /**
     * Sums stack sizes over every slot whose item id and damage equal wanted's. wanted's own size
     * is ignored, so callers pass 0, and damage 15 and damage 4 of item 351 are counted apart.
     */
    private static int count(InventoryPlayer inventory, ItemStack wanted) {
        int total = 0;
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack != null && stack.field_77993_c == wanted.field_77993_c && stack.func_77960_j() == wanted.func_77960_j()) {
                total += stack.field_77994_a;
            }
        }
        return total;
    }

    /**
     * Fills only empty slots, up to 64 per slot, until amount runs out; for example 150 goes into
     * three slots as 64, 64 and 22. Slots that already hold items are skipped rather than merged,
     * and whatever has not been placed when the empty slots run out is not given.
     */
    private void give(ItemStack material, int amount) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_() && amount > 0; i++) {
            if (player.field_71071_by.func_70301_a(i) == null) {
                player.field_71071_by.func_70299_a(i, new ItemStack(material.field_77993_c, Math.min(64, amount), material.func_77960_j()));
                amount -= 64;
            }
        }
    }

    @Test
    public void aCratePlacedByAPlayerOpensIntoItsVehicleOwnedByThePlacer() {
        // The block's item lists a crate for each vehicle, as the creative tab shows them.
        List<ItemStack> creative = new ArrayList<ItemStack>();
        Item.field_77698_e[NGVehicles.VEHICLE_BLOCK.field_71990_ca].func_77633_a(NGVehicles.VEHICLE_BLOCK.field_71990_ca, NGVehicles.vehiclesTab, creative);
        // The list must hold exactly 9 crates, so adding or removing a vehicle means changing this
        // number.
        assertEquals(9, creative.size());
        assertTrue(placeCrate("Tractor", player, 2, 2));

        List<EntityTractor> tractors = living(EntityTractor.class);
        assertFalse(tractors.isEmpty());
        EntityTractor tractor = tractors.get(0);
        // The tractor appears centred on the block at 2.5, 2.5 and owned by the placer. No block
        // or tile entity is left at 2, 64, 2, so the crate opened into the vehicle at once.
        assertEquals(2.5D, tractor.field_70165_t, 0.0D);
        assertEquals(2.5D, tractor.field_70161_v, 0.0D);
        assertTrue(tractor.isOwner(player));
        assertEquals(0, world.func_72798_a(2, 64, 2));
        assertNull(world.func_72796_p(2, 64, 2));
    }

    @Test
    public void onlySamplePilotOpensACombatHelicopterCrate() {
        assertTrue(placeCrate("Combat Helicopter", player, 4, 4));
        // For the test player this crate stays shut: no helicopter appears and a
        // TileEntityVehicleCrate stays at 4, 64, 4.
        assertTrue(living(EntityCombatHelicopter.class).isEmpty());
        assertTrue(world.func_72796_p(4, 64, 4) instanceof TileEntityVehicleCrate);

        // A second player with its own name places the same crate, which opens and is owned by
        // that player.
        EntityPlayerMP pilot = new EntityPlayerMP(world, "SamplePilot");
        assertTrue(placeCrate("Combat Helicopter", pilot, 6, 4));
        assertTrue(living(EntityCombatHelicopter.class).get(0).isOwner(pilot));
        // Only the shut crate left a block to remove; the opened one left none.
        world.func_94571_i(4, 64, 4);

        // A crate item without a tag, as a pick-block copy gives it, stays a closed crate.
        ItemStack plain = new ItemStack(NGVehicles.VEHICLE_BLOCK);
        // The same top-face use at 8, 63, 4, but with an item not made by BlockVehicle.create.
        assertTrue(plain.func_77973_b().func_77648_a(plain, player, world, 8, 63, 4, 1, 0.5F, 1.0F, 0.5F));
        assertTrue(world.func_72796_p(8, 64, 4) instanceof TileEntityVehicleCrate);
        world.func_94571_i(8, 64, 4);
    }

    @Test
    public void aWorkstationCraftTakesTheMaterialsAndGivesTheCrateOnlyWhenAllAreThere() {
        // The player is mapped to a country whose resource research level is 9 before any craft;
        // the military level is raised later for the Hellfire recipe.
        ServerUtils.PLAYER_COUNTRY.put("Player", "France");
        ServerUtils.setCountryResearchLevel("France", "resource", 9);
        world.func_94575_c(-4, 64, -4, NGVehicles.WORKSTATION.field_71990_ca);
        // Using the workstation opens a container other than the player's own inventory container.
        NGVehicles.WORKSTATION.func_71903_a(world, -4, 64, -4, player, 1, 0.5F, 1.0F, 0.5F);
        assertNotSame(player.field_71069_bz, player.field_71070_bA);

        ItemStack silo = null;
        // Searches recipe table 0 for the key whose BlockEntityComp tag names Grain Silo; the last
        // match wins, and silo stays null if nothing matches.
        for (ItemStack key : NGVehicles.RECIPES.get(0).getRecipes().keySet()) {
            if (key.func_77978_p().func_74775_l("BlockEntityComp").func_74779_i("vehicle").equals("Grain Silo")) {
                silo = key;
            }
        }
        List<ItemStack> materials = NGVehicles.RECIPES.get(0).getRecipe(silo).getMaterials();
        for (ItemStack material : materials) {
            // Each material is given in its recipe amount, and the first with 5 extra, so exactly
            // 5 of it should be left after one craft.
            give(material, material.field_77994_a + (material == materials.get(0) ? 5 : 0));
        }
        ItemStack last = materials.get(materials.size() - 1);
        // One item short of the last material: nothing is taken and nothing is given.
        for (int i = player.field_71071_by.func_70302_i_() - 1; i >= 0; i--) {
            // Matches the last material by item id only, not damage, and takes one item from the
            // first such stack met while walking from the end.
            if (player.field_71071_by.func_70301_a(i) != null && player.field_71071_by.func_70301_a(i).field_77993_c == last.field_77993_c) {
                player.field_71071_by.func_70298_a(i, 1);
                break;
            }
        }
        // A copy of silo is sent. The failed craft gives no silo and leaves the first material at
        // its full amount plus 5.
        network().sendToServer(new MessageWorkstationCraft(silo.func_77946_l(), "server"));
        host.tick(1);
        assertEquals(0, count(player.field_71071_by, silo));
        assertEquals(materials.get(0).field_77994_a + 5, count(player.field_71071_by, materials.get(0)));

        // With the missing item given back, the craft succeeds: one silo, 5 of the first material
        // left over, and none of the other materials.
        give(last, 1);
        network().sendToServer(new MessageWorkstationCraft(silo.func_77946_l(), "server"));
        host.tick(1);
        assertEquals(1, count(player.field_71071_by, silo));
        assertEquals(5, count(player.field_71071_by, materials.get(0)));
        for (ItemStack material : materials.subList(1, materials.size())) {
            assertEquals(0, count(player.field_71071_by, material));
        }

        // The missile recipes' first item is another mod's.
        ItemStack base = NGVehicles.RECIPES.get(1).getRecipes().keySet().iterator().next();
        // Only the first key of table 1 is crafted; its materials are given in exact amounts, and
        // one crafted item is expected.
        for (ItemStack material : NGVehicles.RECIPES.get(1).getRecipe(base).getMaterials()) {
            give(material, material.field_77994_a);
        }
        network().sendToServer(new MessageWorkstationCraft(base.func_77946_l(), "server"));
        host.tick(1);
        assertEquals(1, count(player.field_71071_by, base));

        // The Hellfire missile's recipe stands twice in the table: one press with materials for two crafts once.
        ServerUtils.setCountryResearchLevel("France", "military", 7);
        ItemStack hellfire = new ItemStack(19483, 1, 16);
        for (Map.Entry<ItemStack, Recipes.Recipe> entry : NGVehicles.RECIPES.get(1).getRecipes().entrySet()) {
            if (entry.getKey().field_77993_c == 19483 && entry.getKey().func_77960_j() == 16) {
                materials = entry.getValue().getMaterials();
            }
        }
        for (ItemStack material : materials) {
            // Materials for two crafts are given; after one message there is one Hellfire and one
            // recipe amount of the first material left, so the repeated entry is not applied
            // twice.
            give(material, 2 * material.field_77994_a);
        }
        network().sendToServer(new MessageWorkstationCraft(hellfire, "server"));
        host.tick(1);
        assertEquals(1, count(player.field_71071_by, hellfire));
        assertEquals(materials.get(0).field_77994_a, count(player.field_71071_by, materials.get(0)));
        world.func_94571_i(-4, 64, -4);
    }

    @Test
    public void theJackScansUpgradesAndFreesATractor() {
        world.func_94575_c(8, 64, 8, NGVehicles.JACK.field_71990_ca);
        // The tractor sits over the jack at 8, 64, 8, and the player stands 3 blocks away on z
        // holding engine damage 2 in hotbar slot 0. One tick, then using the jack opens its
        // window, which the shift-click below uses.
        EntityTractor tractor = spawn(new EntityTractor(world), 8.5D, 8.5D);
        player.func_70107_b(8.5D, 64.0D, 5.5D);
        player.field_71071_by.func_70299_a(0, new ItemStack(NGVehicles.ENGINE, 1, 2));
        host.tick(1);
        NGVehicles.JACK.func_71903_a(world, 8, 64, 8, player, 1, 0.5F, 1.0F, 0.5F);

        // The first scan jacks the tractor on the server. After one tick the client's jack reports
        // a vehicle with the same uid, so the scan result reached the client.
        network().sendToServer(new MessageJackScan(8, 64, 8));
        host.tick(1);
        TileEntityJack jack = (TileEntityJack) world.func_72796_p(8, 64, 8);
        TileEntityJack clientJack = (TileEntityJack) host.clientWorld.func_72796_p(8, 64, 8);
        assertSame(tractor, jack.getJackedVehicle());
        assertTrue(tractor.isJacked());
        assertTrue(clientJack.hasJackedVehicle());
        assertEquals(tractor.getUid(), clientJack.getJackedVehicle().getUid());

        // Shift-click of the engine from the hotbar (container slot 6 + 27) into the engine slot.
        player.field_71070_bA.func_75144_a(33, 0, 1, player);
        // The engine moves whole into the tractor's vehicle inventory slot 0 and leaves hotbar
        // slot 0 empty.
        assertSame(NGVehicles.ENGINE, tractor.getVehicleInventory().func_70301_a(0).func_77973_b());
        assertNull(player.field_71071_by.func_70301_a(0));

        // Scanning a jack that already holds a vehicle frees it, back at 8.5, 8.5, and the
        // client's jack follows.
        network().sendToServer(new MessageJackScan(8, 64, 8));
        host.tick(1);
        assertFalse(jack.hasJackedVehicle());
        assertFalse(tractor.isJacked());
        assertEquals(8.5D, tractor.field_70165_t, 0.0D);
        assertEquals(8.5D, tractor.field_70161_v, 0.0D);
        assertFalse(clientJack.hasJackedVehicle());
        world.func_94571_i(8, 64, 8);
    }

    @Test
    public void aJackTakesOnlyAFreeVehicleAndBreakingItPutsTheVehicleDown() {
        world.func_94575_c(8, 64, 8, NGVehicles.JACK.field_71990_ca);
        world.func_94575_c(9, 64, 8, NGVehicles.JACK.field_71990_ca);
        player.func_70107_b(8.5D, 64.0D, 5.5D);
        // Scanning with no vehicle above the jack leaves it empty.
        network().sendToServer(new MessageJackScan(8, 64, 8));
        host.tick(1);
        assertFalse(((TileEntityJack) world.func_72796_p(8, 64, 8)).hasJackedVehicle());

        // At x 9.0 the tractor lies on the border between both jacks. The first jack to scan takes
        // it, and the second finds it already taken, so one vehicle is held by at most one jack.
        EntityTractor tractor = spawn(new EntityTractor(world), 9.0D, 8.5D);
        network().sendToServer(new MessageJackScan(8, 64, 8));
        host.tick(1);
        network().sendToServer(new MessageJackScan(9, 64, 8));
        host.tick(1);
        assertTrue(((TileEntityJack) world.func_72796_p(8, 64, 8)).hasJackedVehicle());
        assertFalse(((TileEntityJack) world.func_72796_p(9, 64, 8)).hasJackedVehicle());

        // Breaking the jack that holds the tractor frees it where it stood, at x 9.0.
        world.func_94571_i(8, 64, 8);
        assertFalse(tractor.isJacked());
        assertEquals(9.0D, tractor.field_70165_t, 0.0D);
        world.func_94571_i(9, 64, 8);
    }

    @Test
    public void aTrailersStorageOpensOnBothSidesAndSyncsToTheClient() {
        EntitySeederTrailer trailer = spawn(new EntitySeederTrailer(world), 3.5D, -2.5D);
        // One tick puts the trailer into the world before the open-storage message, so the server
        // can find it by uid.
        host.tick(1);
        network().sendToServer(new MessageOpenStorage(trailer.getUid()));
        host.tick(1);
        Container window = player.field_71070_bA;
        assertNotSame(player.field_71069_bz, window);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiChest);
        // The same window id on server and client shows that both sides opened the same window,
        // and the client shows a GuiChest.
        assertEquals(window.field_75152_c, host.clientPlayer.field_71070_bA.field_75152_c);

        // Two ticks let the change go out and be applied on the client; the client entity is found
        // by the server entity's id. Clearing the storage is synced the same way.
        trailer.getInventory().addItemStack(new ItemStack(295, 10, 0));
        host.tick(2);
        EntitySeederTrailer twin = (EntitySeederTrailer) host.clientWorld.func_73045_a(trailer.field_70157_k);
        assertEquals(10, twin.getInventory().func_70301_a(0).field_77994_a);
        trailer.getInventory().clear();
        host.tick(2);
        assertTrue(twin.getInventory().isEmpty());
    }

    @Test
    public void storageTakesOnlyStorageItemsFromPlayersMergesMachineInputAndReadsWholeContents() {
        EntitySeederTrailer trailer = spawn(new EntitySeederTrailer(world), 3.5D, -2.5D);
        host.tick(1);
        // Opening the GUI directly makes the trailer's storage the open window, with its 27 slots
        // ahead of the player's slots.
        trailer.getInventory().openGui(player, trailer);
        Container window = player.field_71070_bA;
        player.field_71071_by.func_70299_a(0, new ItemStack(295, 20, 0));
        player.field_71071_by.func_70299_a(1, new ItemStack(3, 20, 0));

        // Hotbar slot 0 is container slot 27 + 27; seeds go in, dirt stays with the player.
        window.func_75144_a(54, 0, 1, player);
        window.func_75144_a(55, 0, 1, player);
        assertEquals(20, trailer.getInventory().func_70301_a(0).field_77994_a);
        assertEquals(20, player.field_71071_by.func_70301_a(1).field_77994_a);

        // Every empty slot among the player's 36 is filled with 64 of item 3. Shift-clicking
        // storage slot 0 back then has no room, returns null, and leaves all 20 in storage.
        for (int i = 0; i < 36; i++) {
            if (player.field_71071_by.func_70301_a(i) == null) {
                player.field_71071_by.func_70299_a(i, new ItemStack(3, 64, 0));
            }
        }
        assertNull(window.func_82846_b(player, 0));
        assertEquals(20, trailer.getInventory().func_70301_a(0).field_77994_a);

        // In a two-slot storage, 60 plus 10 merges into 64 and 6 and returns null because
        // everything fitted. A different item id finds no free slot and is handed back whole, 6 of
        // 6.
        StorageInventory storage = new StorageInventory("test", true, 2, null);
        storage.addItemStack(new ItemStack(295, 60, 0));
        assertNull(storage.addItemStack(new ItemStack(295, 10, 0)));
        assertEquals(64, storage.func_70301_a(0).field_77994_a);
        assertEquals(6, storage.func_70301_a(1).field_77994_a);
        assertEquals(6, storage.addItemStack(new ItemStack(296, 6, 0)).field_77994_a);

        // Reading a save replaces every slot: slot 1 of copy is cleared because the written
        // inventory had nothing there.
        StorageInventory copy = new StorageInventory("test", true, 2, null);
        copy.func_70299_a(1, new ItemStack(296, 1, 0));
        StorageInventory emptied = new StorageInventory("test", true, 2, null);
        emptied.func_70299_a(0, new ItemStack(295, 1, 0));
        copy.readFromNBT(emptied.writeToNBT());
        assertEquals(1, copy.func_70301_a(0).field_77994_a);
        assertNull(copy.func_70301_a(1));
    }

    @Test
    public void inventoryAmountsAreTotalsOverSlotsPerIdAndDamage() {
        InventoryPlayer inventory = player.field_71071_by;
        // Damage 15 totals 128 over two slots, and damage 4 has 64 in a third.
        inventory.func_70299_a(3, new ItemStack(351, 64, 15));
        inventory.func_70299_a(7, new ItemStack(351, 64, 15));
        inventory.func_70299_a(9, new ItemStack(351, 64, 4));
        ItemStack required = new ItemStack(351, 100, 15);

        // 100 of damage 15 is present but 129 is not, because the damage 4 stack is not counted.
        // The failed remove takes nothing, so 192 items remain in total.
        assertTrue(InventoryUtil.hasItemStackAmount(inventory, required));
        assertFalse(InventoryUtil.hasItemStackAmount(inventory, new ItemStack(351, 129, 15)));
        assertFalse(InventoryUtil.removeItemWithAmount(inventory, new ItemStack(351, 129, 15)));
        assertEquals(192, count(inventory, new ItemStack(351, 0, 15)) + count(inventory, new ItemStack(351, 0, 4)));

        // The successful remove leaves 128 - 100 = 28 of damage 15, keeps the damage 4 stack
        // whole, and does not change required's own size.
        assertTrue(InventoryUtil.removeItemWithAmount(inventory, required));
        assertEquals(100, required.field_77994_a);
        assertEquals(28, count(inventory, required));
        assertEquals(64, count(inventory, new ItemStack(351, 0, 4)));
    }

    @Test
    public void recipesAreBuiltOnceAndKeepRepeatedMaterialsApart() {
        Recipes vehicles = NGVehicles.RECIPES.get(0);
        // getRecipes returns the same map on every call, so the table is built only once.
        assertSame(vehicles.getRecipes(), vehicles.getRecipes());
        ItemStack tractor = vehicles.getRecipes().keySet().iterator().next();
        int damaged10150 = 0;
        // The first key's material list holds item 10150 as three separate entries rather than one
        // merged stack.
        for (ItemStack material : vehicles.getRecipe(tractor).getMaterials()) {
            damaged10150 += material.field_77993_c == 10150 ? 1 : 0;
        }
        assertEquals(3, damaged10150);
    }

    @Test
    public void theHelicopterMissileWindowServesItsOwnerOnlyAndTakesOnlyMissiles() {
        EntityCombatHelicopter helicopter = spawn(new EntityCombatHelicopter(world), 2.5D, 2.5D);
        // The test player is made owner before the message is sent; the window that opens has 40
        // slots and passes the container's player check.
        helicopter.setOwner("Player");
        host.tick(1);
        network().sendToServer(new MessageVehicleInventory(helicopter));
        host.tick(1);
        Container window = player.field_71070_bA;
        assertTrue(window instanceof ContainerCombatHelicopter);
        assertEquals(40, window.field_75151_b.size());
        assertTrue(window.func_75145_c(player));
        // A stack that is no missile does not move from the hotbar (container slot 4 + 27).
        player.field_71071_by.func_70299_a(0, new ItemStack(3, 5, 0));
        // Shift-clicking a stack that is no missile returns null and leaves helicopter slot 0
        // empty.
        assertNull(window.func_75144_a(31, 0, 1, player));
        assertNull(helicopter.func_70301_a(0));

        // Changing the owner after the window opened makes the same check fail, so ownership is
        // checked again on each call, not only when the window opens.
        helicopter.setOwner("Someone");
        assertFalse(window.func_75145_c(player));
    }

    @Test
    public void everyPacketRoundTripsThroughTheRegistry() throws Exception {
        EntityTractor tractor = spawn(new EntityTractor(world), 0.5D, 4.5D);
        StorageInventory storage = new StorageInventory("test", true, 27, null);
        storage.addItemStack(new ItemStack(295, 3, 0));
        // One instance of each message, built with values other than defaults, including a live
        // tractor and a storage holding 3 items for the messages that carry them.
        List<IPacket> packets = Arrays.<IPacket>asList(new MessageAltitude(EntityHelicopter.AltitudeChange.UP),
                new MessageFlaps(EntityPlane.FlapDirection.DOWN), new MessageHorn(true), new MessageCapability(true, 2),
                new MessageOpenStorage("uid"), new MessageTurnAngle(12.5F), new MessageJackScan(1, 2, 3, tractor),
                new MessageWorkstationCraft(BlockVehicle.create("Tractor"), "server"),
                new MessageVehicleGui("uid", "owner", 5L, true, false, 10L, Arrays.asList("a", "b")),
                new MessageStorageWindow(3, "uid"), new MessageSyncInventory("uid", storage), new MessageAttachTrailer("uid"),
                new MessageVehicleInventory(tractor), new MessageOpenVehicleInventory(tractor, 4));
        HashSet<Class<?>> covered = new HashSet<Class<?>>();
        for (IPacket packet : packets) {
            // Each packet is written through the registry, and its leading int is its index in
            // packetList, which must map back to the same class.
            byte[] sent = PacketRegistry.INSTANCE.generatePacket(packet).field_73629_c;
            ByteArrayDataInput in = ByteStreams.newDataInput(sent);
            Class<? extends IPacket> type = PacketRegistry.INSTANCE.packetList.get(in.readInt());
            assertSame(packet.getClass(), type);
            // A new instance is made without running any constructor and filled by fromBytes from
            // the remaining bytes. It is then written again, and equal bytes show that writing and
            // reading agree.
            IPacket received = (IPacket) UnsafeAllocator.create().newInstance(type);
            received.fromBytes(in);
            assertArrayEquals(type.getSimpleName(), sent, PacketRegistry.INSTANCE.generatePacket(received).field_73629_c);
            covered.add(type);
        }
        // The covered classes must equal every registered class, so a newly registered packet type
        // fails this test until an instance of it is added to the list.
        assertEquals(new HashSet<Class<?>>(PacketRegistry.INSTANCE.packetList), covered);
    }
}
