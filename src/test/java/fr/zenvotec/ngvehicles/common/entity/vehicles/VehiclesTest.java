/*
 * Exercises the mod's vehicles in the host that HostTestBase starts once for the class. Each test
 * spawns a tractor, helicopter or trailer and puts the test player on it or beside it. Most tests
 * then send the server packets a client would send (turn angle, altitude, capability, trailer
 * attach, vehicle GUI) and advance time with host.tick. The checks cover fuel, position,
 * durability, ownership and trailer links. The player, world and NationsGUI tables are shared
 * between tests, so the denial set is emptied before each one, and capability 3 is the one that
 * loads fuel from a jerrycan in the player's inventory.
 */
package fr.zenvotec.ngvehicles.common.entity.vehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.zenvotec.ngvehicles.HostTestBase;
import fr.zenvotec.ngvehicles.NGVehicles;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityHarvesterTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntitySeederTrailer;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAltitude;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageCapability;
import fr.zenvotec.ngvehicles.common.network.packets.MessageTurnAngle;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleGui;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import java.util.ArrayList;
import java.util.Arrays;

import net.ilexiconn.nationsgui.forge.NationsGUI;
import net.ilexiconn.nationsgui.forge.server.ServerUtils;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The vehicle jobs in the stand-in host, through the mod's tractor, helicopter and trailers. */
public class VehiclesTest extends HostTestBase {
    @BeforeClass
    public static void start() {
        startHost(false);
    }

    @Before
    public void allowInteraction() {
        // Tests add "Player" to this set to refuse the test player; emptying it here keeps a
        // leftover entry from blocking boarding or hits in later tests.
        NationsGUI.VEHICLE_INTERACTION_DENIED.clear();
    }

    @Test
    public void tractorDrivenByItsRiderMovesTurnsBurnsFuelAndStopsOnAnEmptyTank() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        this.board(tractor, 1);
        // After board(tractor, 1) the tank is expected to hold 1000; tests that board with 5 see
        // 5000.
        assertEquals(1000.0F, tractor.getCurrentFuel(), 0.01F);

        // Setting field_70701_bs to 1.0 is how these tests make a ridden vehicle advance; setting
        // it back to 0 stops it.
        this.player.field_70701_bs = 1.0F;
        // A 20-degree turn request sent as the player; over the next 20 ticks field_70177_z must
        // fall below -10.
        new MessageTurnAngle(20.0F).handleServerPacket(this.player);
        host.tick(20);
        assertTrue(tractor.getDistance() >= 3);
        assertTrue(tractor.field_70177_z < -10.0F);
        // Driving burns 0.8 per tick, so 20 ticks cost 16 and leave 984.
        assertEquals(1000.0F - 20 * 0.8F, tractor.getCurrentFuel(), 0.01F);
        assertEquals(64.0D, tractor.field_70163_u, 0.01D);

        // At 0.8 per tick, 984 runs out after 1230 ticks, so 1300 ticks must leave the tank at
        // exactly 0 and not below it.
        host.tick(1300);
        assertEquals(0.0F, tractor.getCurrentFuel(), 0.0F);
        // Thirty more ticks let any leftover motion die out before the position is sampled; the
        // next ten ticks must not move it at all.
        host.tick(30);
        double x = tractor.field_70165_t, z = tractor.field_70161_v;
        host.tick(10);
        assertEquals(x, tractor.field_70165_t, 1.0E-9D);
        assertEquals(z, tractor.field_70161_v, 1.0E-9D);
    }

    @Test
    public void refuelEmptiesOneReadyJerrycanIntoTheTank() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        // A jerrycan holding 30 whose cooldown ends a minute from now; with only this can in
        // reach, the tractor reports that it cannot be fueled.
        ItemStack resting = jerrycan(30, System.currentTimeMillis() + 60000L);
        this.player.field_71071_by.func_70299_a(1, resting);
        tractor.func_130002_c(this.player);
        assertFalse(tractor.canBeFueled());

        // A second can with no cooldown; capability 3 moves its 30 units in as 30000, so each unit
        // is worth 1000 fuel.
        ItemStack ready = jerrycan(30, 0L);
        this.player.field_71071_by.func_70299_a(2, ready);
        new MessageCapability(3).handleServerPacket(this.player);
        assertEquals(30000.0F, tractor.getCurrentFuel(), 0.01F);
        assertEquals(0, ready.field_77990_d.func_74762_e("fuel"));
        // Emptying the can sets its own cooldownTime into the future, and the cooling can in slot
        // 1 keeps its 30, so only the one ready can is used.
        assertTrue(ready.field_77990_d.func_74763_f("cooldownTime") > System.currentTimeMillis());
        assertEquals(30, resting.field_77990_d.func_74762_e("fuel"));
    }

    @Test
    public void trailerHitchedToThePlayerIsBoundToATractorTowedAndUnbound() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        EntitySeederTrailer trailer = this.spawn(new EntitySeederTrailer(this.world), 6.5D, 0.5D);
        // With the player standing by the trailer, func_130002_c hitches the trailer to the
        // player, and entry 31 of the player's func_70096_w() then carries the trailer's
        // field_70157_k.
        this.player.func_70107_b(6.5D, 64.0D, 2.0D);
        trailer.func_130002_c(this.player);
        assertSame(this.player, trailer.getPullingEntity());
        assertEquals(trailer.field_70157_k, this.player.func_70096_w().func_75679_c(31));

        // Moving the player four blocks away and ticking five times must drag the trailer to
        // within 2 of them.
        this.player.func_70107_b(10.5D, 64.0D, 5.0D);
        host.tick(5);
        assertTrue(trailer.func_70032_d(this.player) < 2.0F);

        // Standing by the tractor, func_130002_c hands the trailer from the player to the tractor;
        // entry 31 returns to -1 once the player tows nothing.
        this.player.func_70107_b(2.5D, 64.0D, 0.5D);
        tractor.func_130002_c(this.player);
        assertSame(trailer, tractor.getTrailer());
        assertSame(tractor, trailer.getPullingEntity());
        assertEquals(-1, this.player.func_70096_w().func_75679_c(31));

        // After board(tractor, 5), 40 driven ticks carry the tractor past z 10.
        this.board(tractor, 5);
        this.player.field_70701_bs = 1.0F;
        host.tick(40);
        assertTrue(tractor.field_70161_v > 10.0D);
        // The trailer follows behind the tractor's hitch.
        assertTrue(trailer.field_70161_v < tractor.field_70161_v);
        assertTrue(trailer.func_70032_d(tractor) < 3.0F);

        // Sent by the driver, MessageAttachTrailer unhitches the trailer and clears both links;
        // the loose trailer must then stay still for 10 ticks.
        new MessageAttachTrailer().handleServerPacket(this.player);
        assertNull(tractor.getTrailer());
        assertNull(trailer.getPullingEntity());
        double z = trailer.field_70161_v;
        host.tick(10);
        assertEquals(z, trailer.field_70161_v, 1.0E-9D);
    }

    @Test
    public void damageDestroysTheVehicleAndDropsItsFixedTrailer() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.setTractorType(EntityTractor.EnumTractor.HARVESTER, true);
        // The player is put on the harvester here, so the destruction below can be seen to throw
        // them off.
        tractor.func_130002_c(this.player);

        // Durability starts at 100, so 40 damage leaves 60 and marks a recent hit; 60 more brings
        // it to 0, which sets field_70128_L and leaves field_70154_o empty.
        assertTrue(tractor.func_70097_a(EntityTractor.TRACTOR_HARVEST_DAMAGE, 40.0F));
        assertEquals(60, tractor.getDurability());
        assertTrue(tractor.getTimeSinceHit() > 0);
        tractor.func_70097_a(EntityTractor.TRACTOR_HARVEST_DAMAGE, 60.0F);
        assertTrue(tractor.field_70128_L);
        assertNull(this.player.field_70154_o);
        // One tick removes the dead tractor from field_72996_f and leaves a separate harvester
        // trailer entity in the world.
        host.tick(1);
        assertFalse(this.world.field_72996_f.contains(tractor));
        assertFalse(this.living(EntityHarvesterTrailer.class).isEmpty());

        // The player hits a seeder: refused by NationsGUI, the hit does nothing; allowed, it destroys the
        // seeder, whose seeds fall where it stood.
        EntitySeederTrailer seeder = this.spawn(new EntitySeederTrailer(this.world), 4.5D, 0.5D);
        seeder.getInventory().func_70299_a(0, new ItemStack(Item.field_77698_e[295], 10));
        // An anonymous DamageSource whose func_76346_g returns the test player, so the hit is
        // checked against the player's name "Player".
        DamageSource hit = new DamageSource("player") {
            @Override
            public Entity func_76346_g() {
                return VehiclesTest.this.player;
            }
        };
        NationsGUI.VEHICLE_INTERACTION_DENIED.add("Player");
        // While the player is denied, the hit returns false and durability stays at 100.
        assertFalse(seeder.func_70097_a(hit, 100.0F));
        assertEquals(100, seeder.getDurability());
        NationsGUI.VEHICLE_INTERACTION_DENIED.clear();
        assertTrue(seeder.func_70097_a(hit, 100.0F));
        // The seeder's 10 items drop as one stack at its x of 4.5.
        EntityItem seeds = this.living(EntityItem.class).get(0);
        assertEquals(10, seeds.func_92059_d().field_77994_a);
        assertEquals(4.5D, seeds.field_70165_t, 1.0E-9D);
    }

    @Test
    public void helicopterClimbsWhilePilotedWithFuelAndHovers() {
        EntityCombatHelicopter helicopter = this.spawn(new EntityCombatHelicopter(this.world), 0.5D, 0.5D);
        helicopter.func_130002_c(this.player);
        // A climb request with an empty tank: after 10 ticks the helicopter is still at 64.
        new MessageAltitude(EntityHelicopter.AltitudeChange.UP).handleServerPacket(this.player);
        host.tick(10);
        assertEquals("no fuel, no flight", 64.0D, helicopter.field_70163_u, 0.01D);

        // A ready 30-unit jerrycan in slot 0, emptied into the helicopter by capability 3.
        this.player.field_71071_by.func_70299_a(0, jerrycan(30, 0L));
        new MessageCapability(3).handleServerPacket(this.player);
        host.tick(20);
        // The climb is linear from the first tick: 20 ticks raise it by exactly 20 times
        // CLIMB_SPEED, with no ramp-up.
        assertEquals(64.0D + 20 * EntityHelicopter.CLIMB_SPEED, helicopter.field_70163_u, 0.01D);
        assertTrue(helicopter.getCurrentFuel() < 30000.0F);

        // NONE holds the altitude, so field_70163_u must not change over 10 ticks.
        new MessageAltitude(EntityHelicopter.AltitudeChange.NONE).handleServerPacket(this.player);
        double y = helicopter.field_70163_u;
        host.tick(10);
        assertEquals(y, helicopter.field_70163_u, 1.0E-9D);
    }

    @Test
    public void engineUpgradeRaisesTheTopSpeedAndWheelsTheSteering() {
        EntityTractor plain = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        EntityTractor upgraded = this.spawn(new EntityTractor(this.world), 20.5D, 0.5D);
        // Tier 4 engine: +60 % top speed; tier 4 wheels: +30 % steering.
        upgraded.getVehicleInventory().func_70299_a(0, new ItemStack(NGVehicles.ENGINE, 1, 4));
        upgraded.getVehicleInventory().func_70299_a(1, new ItemStack(NGVehicles.WHEELS, 1, 4));
        // Index 0 records the plain tractor and index 1 the upgraded one; both get the same
        // 45-degree request and the same input.
        float[] firstTurn = new float[2], topSpeed = new float[2];
        for (int i = 0; i < 2; i++) {
            EntityTractor tractor = i == 0 ? plain : upgraded;
            // func_70078_a(null) before each board, so the second tractor is boarded from the same
            // state as the first and not while the player is still on the plain one.
            this.player.func_70078_a(null);
            this.board(tractor, 5);
            this.player.field_70701_bs = 1.0F;
            new MessageTurnAngle(45.0F).handleServerPacket(this.player);
            host.tick(1);
            // turnAngle after one tick is the steering step, 5 on the plain tractor; 40 ticks
            // later currentSpeed has settled at the top speed, 2.5 on the plain tractor.
            firstTurn[i] = tractor.turnAngle;
            host.tick(40);
            topSpeed[i] = tractor.currentSpeed;
        }
        assertEquals(2.5F, topSpeed[0], 0.01F);
        // The upgraded values work out to 2.5 × 1.6 = 4.0 top speed and 5 × 1.3 = 6.5 steering
        // step.
        assertEquals(2.5F * 1.6F, topSpeed[1], 0.01F);
        assertEquals(5.0F, firstTurn[0], 0.01F);
        assertEquals(5.0F * 1.3F, firstTurn[1], 0.01F);
    }

    @Test
    public void onlyTheOwnerAndWhitelistedPlayersMayDriveOrReconfigure() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        // With owner "Owner" and no permissions granted, func_130002_c leaves the player
        // unmounted.
        tractor.setOwner("Owner");
        tractor.func_130002_c(this.player);
        assertNull(this.player.field_70154_o);
        // A member of the owner's faction may drive once the faction box is ticked.
        ServerUtils.PLAYER_COUNTRY.put("Owner", "France");
        ServerUtils.PLAYER_COUNTRY.put("Player", "France");
        tractor.setFactionMembersAllowed(true);
        tractor.func_130002_c(this.player);
        assertSame(tractor, this.player.field_70154_o);
        this.player.func_70078_a(null);
        tractor.setFactionMembersAllowed(false);

        // The whitelist entry is lower case, yet it admits the player named "Player", so the match
        // ignores case; the NationsGUI denial still overrides the whitelist.
        tractor.setWhitelistedPlayers(new ArrayList<String>(Arrays.asList("player")));
        NationsGUI.VEHICLE_INTERACTION_DENIED.add("Player");
        tractor.func_130002_c(this.player);
        assertNull(this.player.field_70154_o);
        NationsGUI.VEHICLE_INTERACTION_DENIED.clear();
        tractor.func_130002_c(this.player);
        assertSame(tractor, this.player.field_70154_o);

        // A whitelisted player's config packet is echoed but changes nothing; the owner's applies.
        new MessageVehicleGui(tractor.getUid(), "Player", 0L, true, true, 0L, new ArrayList<String>()).handleServerPacket(this.player);
        // Sent by a whitelisted player who is not the owner, the packet leaves the owner as
        // "Owner".
        assertEquals("Owner", tractor.getOwner());
        tractor.setOwner("Player");
        // Once the player is the owner, the same kind of packet naming "Other" reassigns
        // ownership, and entry 29 of func_70096_w() mirrors the new name.
        new MessageVehicleGui(tractor.getUid(), "Other", 0L, true, false, 0L, new ArrayList<String>()).handleServerPacket(this.player);
        assertEquals("Other", tractor.getOwner());
        assertEquals("Other", tractor.func_70096_w().func_75681_e(29));

        // reload copies the tractor into a fresh EntityTractor; the owner, the enterprise flag set
        // by the applied packet and the creation date must all carry over.
        EntityTractor loaded = reload(tractor, new EntityTractor(this.world));
        assertEquals("Other", loaded.getOwner());
        assertTrue(loaded.isEnterpriseMembersAllowed());
        assertEquals(tractor.getCreationDate(), loaded.getCreationDate());
    }

    @Test
    public void aJackedVehicleIsHeldOnTheJackAndCannotBeDriven() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        this.board(tractor, 5);
        TileEntityJack jack = new TileEntityJack();
        // The jack is placed at 0, 63, 0, under the tractor; scan from the rider then jacks the
        // vehicle.
        this.world.func_72837_a(0, 63, 0, jack);
        jack.scan(this.player);
        assertTrue(tractor.isJacked());
        this.player.field_70701_bs = 1.0F;
        host.tick(20);
        // The tractor's jacked offset (0, -0.4, -0.75) from the top of the jack.
        assertEquals(0.5D, tractor.field_70165_t, 1.0E-6D);
        // The jack block at y 63 has its top at 64, and 64 − 0.4 gives 63.6; the jack's centre z
        // of 0.5 minus 0.75 gives −0.25.
        assertEquals(63.6D, tractor.field_70163_u, 1.0E-6D);
        assertEquals(-0.25D, tractor.field_70161_v, 1.0E-6D);
        // A jacked tractor burns nothing, so it still holds the 5000 from board(..., 5) after 20
        // ticks of input.
        assertEquals(5000.0F, tractor.getCurrentFuel(), 0.01F);

        // After freeVehicle, the same input carries the tractor past z 2 in 20 ticks.
        jack.freeVehicle(this.player);
        host.tick(20);
        assertTrue(tractor.field_70161_v > 2.0D);
    }

    @Test
    public void capabilitiesFollowTheVehicleRulesAndStopWithoutRider() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.func_130002_c(this.player);
        // Capability 1 stays off while the tractor has no trailer.
        this.capability(1, true);
        assertFalse(tractor.isCapabilityActive1());

        EntitySeederTrailer seeder = this.spawn(new EntitySeederTrailer(this.world), 0.5D, -3.0D);
        // setTrailer links the seeder directly, without hitching it through the player.
        tractor.setTrailer(seeder);
        this.capability(1, true);
        this.capability(2, true);
        assertTrue(tractor.isCapabilityActive1());
        // With the seeder, capability 1 turns on but capability 2 does not.
        assertFalse(tractor.isCapabilityActive2());

        // After func_70095_a(true) and two ticks, the rider is off the tractor and capability 1
        // has been switched off with them.
        this.player.func_70095_a(true);
        host.tick(2);
        assertNull(this.player.field_70154_o);
        assertFalse(tractor.isCapabilityActive1());
    }
}
