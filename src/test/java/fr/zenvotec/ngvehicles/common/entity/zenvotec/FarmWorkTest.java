/*
 * Drives the farm vehicles over a block field rebuilt before every test, then checks what they
 * leave in the world and in the containers they serve. Each test builds a rig: a tractor pulling a
 * trailer through setTrailer, or a tractor made into a harvester or a fertilizer. It then boards
 * the player, switches capabilities with capability(n, on) and advances time with host.tick, with
 * field_70701_bs at 1 to move and 0 to stop. Capability 1 does the field work and capability 2
 * exchanges loads with a nearby block, except on the grain trailer, where 2 loads from a silo and
 * 1 unloads. Containers are placed two blocks from the vehicle's block position, read after a
 * settling tick or once it has stopped.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.zenvotec.ngcontent.NGContent;
import fr.zenvotec.ngvehicles.HostTestBase;
import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityTrailer;
import fr.zenvotec.ngvehicles.common.utils.InventoryUtil;
import fr.zenvotec.server.block.entity.FeederCerealBlockEntity;
import fr.zenvotec.server.block.entity.FeederWaterBlockEntity;
import fr.zenvotec.server.block.entity.GCBioFuelGeneratorEntity;
import fr.zenvotec.server.block.entity.GCSiloBlockEntity;

import micdoodle8.mods.galacticraft.edora.common.tile.GCEdoraTileEntitySnowExtractor;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import pamharvestcraft.BlockPamCrop;
import pamharvestcraft.ItemPamSeeds;
import pamharvestcraft.TileEntityPamCrop;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The farm trailers' and the tractor's work in the stand-in host, driven as a player drives them. */
public class FarmWorkTest extends HostTestBase {
    /**
     * Block and item ids the tests write with func_94575_c or func_72832_d and compare against
     * func_72798_a or getItemId.
     */
    private static final int GRASS = 2, DIRT = 3, CROPS = 59, FARMLAND = 60, WATER = 9, SNOW = 78, SEEDS = 295, WHEAT = 296;
    /** A Pam's HarvestCraft crop (id 7): its seeds all plant the one shared crop block. */
    private static final ItemPamSeeds PAM_SEEDS = new ItemPamSeeds(8200, 7);

    @BeforeClass
    public static void start() {
        startHost(false);
    }

    /** A fresh dirt floor at y 63, nothing above it; a changed block drops the tile entity there. */
    @Before
    public void layTheField() {
        // Covers x −8..7 and z −16..47 at y 63 and 64, the same box that count scans.
        for (int x = -8; x < 8; x++) {
            for (int z = -16; z < 48; z++) {
                for (int y = 63; y <= 64; y++) {
                    // Writing WATER first makes every position really change before its final id,
                    // even where it already held dirt or air, so any tile entity left by an
                    // earlier test is dropped.
                    this.world.func_94575_c(x, y, z, WATER);
                    this.world.func_94575_c(x, y, z, y == 63 ? DIRT : 0);
                }
            }
        }
    }

    private EntityTractor tractorPulling(EntityTrailer trailer) {
        // Places the tractor at the origin and links the trailer with setTrailer directly,
        // skipping the hitching through the player.
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.setTrailer(trailer);
        return tractor;
    }

    /**
     * Counts positions at height y holding id inside the laid field; anything outside that box is
     * ignored.
     */
    private int count(int id, int y) {
        int n = 0;
        for (int x = -8; x < 8; x++) {
            for (int z = -16; z < 48; z++) {
                n += this.world.func_72798_a(x, y, z) == id ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void seederPlantsItsSeedsOnFarmlandBehindTheTractorAndStopsSeedingWhenOut() {
        // A farmland band five wide, x −2..2, running from z −8 to 39 ahead of the rig.
        for (int x = -2; x <= 2; x++) {
            for (int z = -8; z < 40; z++) {
                this.world.func_94575_c(x, 63, z, FARMLAND);
            }
        }
        EntitySeederTrailer seeder = this.spawn(new EntitySeederTrailer(this.world), 0.5D, -3.0D);
        // Six seeds in all: one Pam seed in slot 0 and five plain seeds in slot 4.
        seeder.getInventory().func_70299_a(0, new ItemStack(PAM_SEEDS, 1));
        seeder.getInventory().func_70299_a(4, new ItemStack(SEEDS, 5, 0));
        EntityTractor tractor = this.board(this.tractorPulling(seeder), 5);
        this.capability(1, true);
        assertTrue(tractor.isCapabilityActive1());
        this.player.field_70701_bs = 1.0F;
        // After 30 ticks every seed is planted: five crops, plus one Pam crop whose tile entity
        // carries crop id 7. The seeder is then empty and capability 1 has switched itself off.
        host.tick(30);
        assertEquals(5, this.count(CROPS, 64));
        assertEquals(1, this.count(BlockPamCrop.INSTANCE.field_71990_ca, 64));
        int pamCrops = 0;
        for (Object tile : this.world.tileEntities()) {
            pamCrops += tile instanceof TileEntityPamCrop && ((TileEntityPamCrop) tile).getCropID() == 7 ? 1 : 0;
        }
        assertEquals(1, pamCrops);
        assertEquals(0, seeder.getRemainingSeed());
        assertFalse(tractor.isCapabilityActive1());

        // A plain vehicle pulls the empty seeder over the farmland: nothing to plant, nothing to switch off.
        this.player.field_70701_bs = 0.0F;
        // A grain trailer placed 2 blocks ahead of the seeder becomes its pulling entity; after 5
        // ticks the link still holds and the crop count is still 5.
        EntityGrainTrailer puller = this.spawn(new EntityGrainTrailer(this.world), seeder.field_70165_t, seeder.field_70161_v + 2.0D);
        seeder.setPullingEntity(puller);
        host.tick(5);
        assertSame(puller, seeder.getPullingEntity());
        assertEquals(5, this.count(CROPS, 64));
    }

    @Test
    public void plowerTillsTheGroundItPassesOverAndClearsCrops() {
        // A single grass block with a crop on top, in the rig's path at z 8.
        this.world.func_94575_c(0, 63, 8, GRASS);
        this.world.func_94575_c(0, 64, 8, CROPS);
        EntityPlowerTrailer plower = this.spawn(new EntityPlowerTrailer(this.world), 0.5D, -3.0D);
        this.board(this.tractorPulling(plower), 5);
        this.capability(1, true);
        this.player.field_70701_bs = 1.0F;
        // 45 ticks carry the plower past z 10. It must leave a three-wide strip of farmland, x
        // −1..1 from z 2 to 9, covering the grass square, and remove the crop above it.
        host.tick(45);
        assertTrue(plower.field_70161_v > 10.0D);
        for (int x = -1; x <= 1; x++) {
            for (int z = 2; z < 10; z++) {
                assertEquals(x + "," + z, FARMLAND, this.world.func_72798_a(x, 63, z));
            }
        }
        assertEquals(0, this.world.func_72798_a(0, 64, 8));
        // x 2 lies outside the tilled strip, so its dirt stays.
        assertEquals(DIRT, this.world.func_72798_a(2, 63, 5));
    }

    @Test
    public void fertilizerTrailerFixedOnTheTractorGrowsTheCropsItPassesWithEachFertilizer() {
        // Crops on dirt: only the fertilizer can grow them.
        for (int z = 3; z < 40; z++) {
            this.world.func_94575_c(0, 64, z, CROPS);
        }
        EntityFertilizerTrailer trailer = this.spawn(new EntityFertilizerTrailer(this.world), 0.5D, 6.0D);
        // One item in each of three slots: an Item.field_77756_aW stack with damage 15, manure and
        // rotten food.
        trailer.getInventory().func_70299_a(0, new ItemStack(Item.field_77756_aW, 1, 15));
        trailer.getInventory().func_70299_a(1, new ItemStack(NGContent.ITEM_MANURE, 1));
        trailer.getInventory().func_70299_a(2, new ItemStack(NationsGUI.ROTTEN_FOOD, 1));
        // func_130002_c by the player, first on the trailer and then on the tractor, fixes the
        // fertilizer onto the tractor, which then reports isFertilizer.
        trailer.func_130002_c(this.player);
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.func_130002_c(this.player);
        assertTrue(tractor.isFertilizer());

        this.board(tractor, 5);
        this.capability(1, true);
        this.player.field_70701_bs = 1.0F;
        // Over 40 ticks exactly 3 crops reach metadata 2 or more, one per fertilizer item;
        // afterwards the inventory is empty and capability 1 is off.
        host.tick(40);
        int grown = 0;
        for (int z = 3; z < 40; z++) {
            grown += this.world.func_72805_g(0, 64, z) >= 2 ? 1 : 0;
        }
        assertEquals(3, grown);
        assertTrue(tractor.getInventory().isEmpty());
        assertFalse(tractor.isCapabilityActive1());
    }

    @Test
    public void harvesterReapsRipeCropsIntoItsCountAndStorageThenFillsASiloInRange() {
        for (int x = -1; x <= 1; x++) {
            for (int z = 5; z < 11; z++) {
                this.world.func_94575_c(x, 63, z, FARMLAND);
                // 18 crops in all, over farmland at x −1..1 and z 5..10, each set with value 7
                // through func_72832_d.
                this.world.func_72832_d(x, 64, z, CROPS, 7, 3);
            }
        }
        // Pam's crops are ripe at stage 2 only.
        for (int x = -1; x <= 1; x += 2) {
            // Two Pam crops: the one at x 1 is at stage 2 and the one at x −1 at stage 1, so only
            // one of them is ripe.
            this.world.func_94575_c(x, 64, 12, BlockPamCrop.INSTANCE.field_71990_ca);
            ((TileEntityPamCrop) this.world.func_72796_p(x, 64, 12)).setCropID(7);
            ((TileEntityPamCrop) this.world.func_72796_p(x, 64, 12)).setGrowthStage(x == 1 ? 2 : 1);
        }
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.setTractorType(EntityTractor.EnumTractor.HARVESTER, true);
        this.board(tractor, 5);
        // Removing the farmer skill entry makes the count after the harvest start from nothing.
        NationsGUI.SKILL_POINTS.remove("Player:farmer");
        this.capability(1, true);
        this.player.field_70701_bs = 1.0F;
        // Driving for 20 ticks and then standing for 25 gives the harvester time to finish.
        host.tick(20);
        this.player.field_70701_bs = 0.0F;
        host.tick(25);
        assertEquals(0, this.count(CROPS, 64));
        // Reaped farmland, such as the block at 0, 63, 7, turns back into dirt.
        assertEquals(DIRT, this.world.func_72798_a(0, 63, 7));
        int harvested = tractor.getQuantity();
        // The 18 wheat crops must yield between 18 and 36 in total, that is between one and two
        // per crop.
        assertTrue(harvested >= 18 && harvested <= 36);
        assertEquals(WHEAT, tractor.getItemId());
        // One farmer point for each reaped crop that gave more than seeds.
        assertEquals(Integer.valueOf(18), NationsGUI.SKILL_POINTS.get("Player:farmer"));
        assertTrue(InventoryUtil.hasItemStackAmount(tractor.getInventory(), new ItemStack(SEEDS, 1, 0)));
        // The ripe Pam crop at x 1 is gone and its seed is in the inventory, while the unripe one
        // at x −1 stays.
        assertEquals(0, this.world.func_72798_a(1, 64, 12));
        assertEquals(BlockPamCrop.INSTANCE.field_71990_ca, this.world.func_72798_a(-1, 64, 12));
        assertTrue(InventoryUtil.hasItemStackAmount(tractor.getInventory(), new ItemStack(PAM_SEEDS, 1)));

        GCSiloBlockEntity silo = new GCSiloBlockEntity();
        // The silo goes 2 blocks along x from the stopped tractor, at y 64.
        this.world.func_72837_a((int) Math.floor(tractor.field_70165_t) + 2, 64, (int) Math.floor(tractor.field_70161_v), silo);
        this.capability(1, false);
        this.capability(2, true);
        // Capability 2 empties 8 per tick into the silo: 8 after one tick, and even 36 is gone
        // after 5 more ticks (8 × 6 = 48), after which the capability turns itself off.
        host.tick(1);
        assertEquals(8, silo.quantity);
        assertEquals(WHEAT, silo.getItemId());
        host.tick(5);
        assertEquals(harvested, silo.quantity);
        assertEquals(0, tractor.getQuantity());
        assertFalse(tractor.isCapabilityActive2());
    }

    @Test
    public void harvesterHurtsWhoStandsInItsPathOnlyWhereAllowedAndOncePerHalfSecond() throws InterruptedException {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.setTractorType(EntityTractor.EnumTractor.HARVESTER, true);
        // The harvester is boarded with 0 and never moves; the other player stands in its path at
        // z 3.5.
        this.board(tractor, 0);
        EntityPlayerMP other = new EntityPlayerMP(this.world, "Other");
        other.func_70107_b(0.5D, 64.0D, 3.5D);
        this.world.func_72838_d(other);
        float health = other.func_110143_aJ();
        this.capability(1, true);
        try {
            host.tick(3);
            // Without ATTACK_IN_VEHICLE for "Player", 3 ticks leave the other player's health
            // untouched.
            assertEquals(health, other.func_110143_aJ(), 0.0F);
            NationsGUI.ATTACK_IN_VEHICLE.add("Player");
            host.tick(3);
            // Once attacks are allowed, 3 ticks cost exactly 5, a single hit, because a further
            // hit must wait half a second.
            assertEquals(health - 5.0F, other.func_110143_aJ(), 0.0F);
            // The wait is measured in wall-clock time, so the test sleeps 550 ms instead of
            // ticking; one more tick then lands a second 5-point hit.
            Thread.sleep(550L);
            host.tick(1);
            assertEquals(health - 10.0F, other.func_110143_aJ(), 0.0F);
        } finally {
            // Runs even when an assertion fails, so neither the permission nor the extra player
            // carries into later tests on the shared world.
            NationsGUI.ATTACK_IN_VEHICLE.remove("Player");
            other.field_70128_L = true;
        }
    }

    @Test
    public void grainTrailerFillsFromTheSiloThenEmptiesIntoGeneratorSiloAndFeederInThatOrder() {
        EntityGrainTrailer grain = this.spawn(new EntityGrainTrailer(this.world), 0.5D, -3.0D);
        this.board(this.tractorPulling(grain), 0);
        // One tick lets the grain trailer settle behind the tractor before its block position is
        // read for placing the containers.
        host.tick(1);
        int x = (int) Math.floor(grain.field_70165_t), z = (int) Math.floor(grain.field_70161_v);
        GCSiloBlockEntity silo = new GCSiloBlockEntity();
        silo.setCerealType(WHEAT);
        // A silo holding 20 wheat, placed 2 blocks along x.
        silo.addQuantity(20);
        this.world.func_72837_a(x + 2, 64, z, silo);
        this.capability(2, true);
        // Capability 2 loads 8 per tick: 8 after one tick, then 8 + 8 + 4 = 20 after three more.
        // That empties the silo and switches the capability off.
        host.tick(1);
        assertEquals(8, grain.getQuantity());
        host.tick(3);
        assertEquals(20, grain.getQuantity());
        assertEquals(WHEAT, grain.getItemId());
        assertEquals(0, silo.quantity);
        assertFalse(((EntityTractor) this.player.field_70154_o).isCapabilityActive2());

        // Capability 1 serves the generator first, then the silo, then the feeder.
        GCBioFuelGeneratorEntity generator = new GCBioFuelGeneratorEntity();
        // The generator sits 2 blocks along −x, 5 short of its maximum.
        generator.quantity = GCBioFuelGeneratorEntity.MAX_QTE - 5;
        this.world.func_72837_a(x - 2, 64, z, generator);
        // The emptied silo is filled to MAX_QTE − 8, leaving room for 8.
        silo.addQuantity(GCSiloBlockEntity.MAX_QTE - 8);
        FeederCerealBlockEntity feeder = new FeederCerealBlockEntity();
        this.world.func_72837_a(x, 64, z + 2, feeder);
        this.capability(1, true);
        // Tick 1 gives the generator its 5, leaving 15 in the trailer. The next two ticks put 8 in
        // the silo, filling it, and the remaining 7 in the feeder, leaving 0.
        host.tick(1);
        assertEquals(GCBioFuelGeneratorEntity.MAX_QTE, generator.quantity);
        assertEquals(15, grain.getQuantity());
        host.tick(2);
        assertEquals(GCSiloBlockEntity.MAX_QTE, silo.quantity);
        assertEquals(WHEAT, silo.getItemId());
        assertEquals(0, grain.getQuantity());
        assertEquals(7, feeder.quantity);
        assertEquals(WHEAT, feeder.getItemId());
    }

    @Test
    public void tankTrailerPumpsWaterBehindItThenFillsAWaterFeeder() {
        EntityTankTrailer tank = this.spawn(new EntityTankTrailer(this.world), 0.5D, -3.0D);
        EntityTractor tractor = this.board(this.tractorPulling(tank), 0);
        host.tick(1);
        // Water in three rows across x −2..2, between 1.5 and 3.5 blocks behind the trailer's z,
        // under where it pumps.
        for (int x = -2; x <= 2; x++) {
            for (int z = (int) Math.floor(tank.field_70161_v - 3.5D); z <= (int) Math.floor(tank.field_70161_v - 1.5D); z++) {
                this.world.func_94575_c(x, 63, z, WATER);
            }
        }
        this.capability(1, true);
        // Ten ticks of pumping leave 30 units of WATER in the tank.
        host.tick(10);
        assertEquals(EntityTankTrailer.EnumFluidType.WATER, tank.getType());
        assertEquals(30, tank.getQuantity());

        FeederWaterBlockEntity feeder = new FeederWaterBlockEntity();
        // The water feeder goes 2 blocks along x from the tank.
        this.world.func_72837_a((int) Math.floor(tank.field_70165_t) + 2, 64, (int) Math.floor(tank.field_70161_v), feeder);
        this.capability(1, false);
        this.capability(2, true);
        // Twenty ticks of capability 2 move all 30 units into the feeder and switch the capability
        // off.
        host.tick(20);
        assertEquals(30, feeder.quantity);
        assertEquals(0, tank.getQuantity());
        assertFalse(tractor.isCapabilityActive2());
    }

    @Test
    public void snowHarvesterCollectsSnowLayersAndDepositsThemInASnowExtractor() {
        // Three snow layers, at x 0, 1 and −1 and z 6, 8 and 10, with metadata 0, 2 and 1.
        this.world.func_72832_d(0, 64, 6, SNOW, 0, 3);
        this.world.func_72832_d(1, 64, 8, SNOW, 2, 3);
        this.world.func_72832_d(-1, 64, 10, SNOW, 1, 3);
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.setTractorType(EntityTractor.EnumTractor.SNOW_HARVESTER, true);
        this.board(tractor, 5);
        this.capability(1, true);
        this.player.field_70701_bs = 1.0F;
        host.tick(20);
        this.player.field_70701_bs = 0.0F;
        host.tick(25);
        // After 20 driven and 25 still ticks every layer is gone and the tractor holds 60.
        assertEquals(0, this.count(SNOW, 64));
        assertEquals(60, tractor.getQuantity());

        GCEdoraTileEntitySnowExtractor extractor = new GCEdoraTileEntitySnowExtractor();
        // The extractor goes 2 blocks along −x and 1 along +z from the tractor, at floor height
        // 63.
        this.world.func_72837_a((int) Math.floor(tractor.field_70165_t) - 2, 63, (int) Math.floor(tractor.field_70161_v) + 1, extractor);
        this.capability(1, false);
        this.capability(2, true);
        // 61 ticks of capability 2 move all 60 into the extractor and switch the capability off.
        host.tick(61);
        assertEquals(60.0F, extractor.getStoredSnow(), 0.0F);
        assertEquals(0, tractor.getQuantity());
        assertFalse(tractor.isCapabilityActive2());
    }
}
