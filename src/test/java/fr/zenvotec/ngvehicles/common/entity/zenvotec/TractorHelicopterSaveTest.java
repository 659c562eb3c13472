/*
 * Checks how tractors, trailers and the combat helicopter behave when the player acts on them, and
 * how they save and load, on a host started once for the whole class. Each test builds entities
 * with the base class's spawn and acts on them as this.player. It advances the world with
 * host.tick and finds live entities with living. Results are read back through getters, slot
 * contents and the player's TRAILER watcher value. The save test copies entities through reload
 * and rebuilds a jack from its written tag, so it checks what each type writes and reads back
 * rather than what it holds in memory.
 */
package fr.zenvotec.ngvehicles.common.entity.zenvotec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.IPlayerTracker;
import cpw.mods.fml.common.registry.GameRegistry;

import fr.zenvotec.ngvehicles.HostTestBase;
import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.EntitySeat;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerCombatHelicopter;
import fr.zenvotec.ngvehicles.common.network.packets.MessageAttachTrailer;
import fr.zenvotec.ngvehicles.common.network.packets.MessageVehicleInventory;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;

import icbm.explosion.ICBMExplosion;
import icbm.explosion.entities.EntityMissile;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.BeforeClass;
import org.junit.Test;

/** Fixed trailers, the combat helicopter, dropping and leaving, and saving, in the stand-in host. */
public class TractorHelicopterSaveTest extends HostTestBase {
    @BeforeClass
    public static void start() {
        // TilesTest passes true here and reads host.clientWorld and the client screen; none of the
        // tests in this class touch the client side.
        startHost(false);
    }

    /**
     * Builds one missile item whose damage value is the explosive id and whose tag holds
     * missileFuel. In the helicopter test a missile with 60 fuel is refused and one with 100 is
     * accepted, and the reload test reads the explosive id back as the stack's damage.
     */
    private ItemStack missile(int explosive, float fuel) {
        ItemStack missile = new ItemStack(ICBMExplosion.itemMissile, 1, explosive);
        // A new tag replaces any tag the stack had, so missileFuel is its only key.
        missile.field_77990_d = new NBTTagCompound();
        missile.field_77990_d.func_74776_a("missileFuel", fuel);
        return missile;
    }

    @Test
    public void heldHarvesterMergesIntoTheTractorAndUnbindingDropsItBackWithItsLoad() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        EntityHarvesterTrailer harvester = this.spawn(new EntityHarvesterTrailer(this.world), 3.5D, -2.0D);
        // The harvester carries 10 of item 296 in slot 0, cereal type 296 and quantity 50; the
        // asserts expect exactly these values on the tractor after the merge and on the new
        // trailer after the drop.
        harvester.getInventory().func_70299_a(0, new ItemStack(Item.field_77698_e[296], 10));
        harvester.setCerealType(296);
        harvester.setQuantity(50);
        // Order matters: the harvester is used first so the player holds it, and using the tractor
        // next merges it, which shows as the harvester being dead.
        harvester.func_130002_c(this.player);
        tractor.func_130002_c(this.player);

        assertSame(EntityTractor.EnumTractor.HARVESTER, tractor.getTractorType());
        assertTrue(harvester.field_70128_L);
        assertEquals(10, tractor.func_70301_a(0).field_77994_a);
        assertEquals(50, tractor.getQuantity());
        assertEquals(296, tractor.getItemId());
        // After the merge the player's TRAILER watcher value is -1, so the player no longer holds
        // a trailer.
        assertEquals(-1, this.player.func_70096_w().func_75679_c(CommonEvents.TRAILER));

        // Using the tractor again and then handling an attach message on the server unbinds the
        // harvester; one tick puts the dropped trailer into the world before living looks for it.
        tractor.func_130002_c(this.player);
        new MessageAttachTrailer().handleServerPacket(this.player);
        host.tick(1);
        assertSame(EntityTractor.EnumTractor.NORMAL, tractor.getTractorType());
        assertEquals(0, tractor.getQuantity());
        // get(0) works because the merged harvester was already marked dead, so the only live
        // harvester is the one just dropped.
        EntityHarvesterTrailer dropped = this.living(EntityHarvesterTrailer.class).get(0);
        assertEquals(10, dropped.getInventory().func_70301_a(0).field_77994_a);
        assertEquals(50, dropped.getQuantity());
        assertEquals(296, dropped.getCerealType());
    }

    @Test
    public void sneakingDropsTheTrailerThePlayerHolds() {
        EntitySeederTrailer seeder = this.spawn(new EntitySeederTrailer(this.world), 0.5D, -1.0D);
        seeder.func_130002_c(this.player);
        assertSame(this.player, seeder.getPullingEntity());
        // Only the sneaking flag and one tick are needed to release the trailer; no message is
        // sent.
        this.player.func_70095_a(true);
        host.tick(1);
        assertNull(seeder.getPullingEntity());
        assertEquals(-1, this.player.func_70096_w().func_75679_c(CommonEvents.TRAILER));
    }

    @Test
    public void loggingOutLeavesTheVehicle() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        tractor.func_130002_c(this.player);
        assertSame(tractor, this.player.field_70154_o);
        // Every registered player tracker receives the logout, so the vehicle handling is reached
        // without naming which tracker does it.
        for (IPlayerTracker tracker : GameRegistry.playerTrackers) {
            tracker.onPlayerLogout(this.player);
        }
        assertNull(this.player.field_70154_o);
        assertNull(tractor.field_70153_n);
    }

    @Test
    public void ownerLoadsAFuelledMissileAndItsRiderFiresUnderTheCooldown() {
        EntityCombatHelicopter helicopter = this.spawn(new EntityCombatHelicopter(this.world), 0.5D, 0.5D);
        // The owner name matches the test player, so handling the inventory message leaves a
        // ContainerCombatHelicopter open, which the cast on the next line needs.
        helicopter.setOwner("Player");
        new MessageVehicleInventory(helicopter).handleServerPacket(this.player);
        ContainerCombatHelicopter container = (ContainerCombatHelicopter) this.player.field_71070_bA;
        // Shift-clicks from the hotbar (container slots 31-39): a part-fuelled missile stays out.
        this.player.field_71071_by.func_70299_a(0, this.missile(5, 60.0F));
        this.player.field_71071_by.func_70299_a(1, this.missile(5, 100.0F));
        this.player.field_71071_by.func_70299_a(2, this.missile(6, 100.0F));
        // Slots 31, 32 and 33 are hotbar slots 0, 1 and 2: the 60-fuel missile stays in player
        // slot 0, the two 100-fuel missiles fill helicopter slots 0 and 1, and helicopter slot 2
        // stays empty.
        for (int slot = 31; slot < 34; slot++) {
            container.func_75144_a(slot, 0, 1, this.player);
        }
        assertNotNull(this.player.field_71071_by.func_70301_a(0));
        assertNotNull(helicopter.func_70301_a(0));
        assertNotNull(helicopter.func_70301_a(1));
        assertNull(helicopter.func_70301_a(2));

        // The owner mounts and field_82175_bq is set once; within six ticks exactly one missile
        // appears, from slot 0 with explosive 5, while slot 1 still holds its missile.
        helicopter.func_130002_c(this.player);
        this.player.field_82175_bq = true;
        host.tick(6);
        List<EntityMissile> missiles = this.living(EntityMissile.class);
        assertEquals(1, missiles.size());
        assertEquals(5, missiles.get(0).explosiveID);
        // The new missile ignores both the player who fired it and the helicopter.
        assertTrue(missiles.get(0).isIgnored(this.player) && missiles.get(0).isIgnored(helicopter));
        assertNotNull(helicopter.func_70301_a(1));
        // After FIRE_COOLDOWN ticks, setting the flag again fires the missile in slot 1 (explosive
        // 6) and empties that slot.
        host.tick(EntityCombatHelicopter.FIRE_COOLDOWN);
        this.player.field_82175_bq = true;
        host.tick(1);
        assertNull(helicopter.func_70301_a(1));
        // The first has reached its target by now; the second is in flight.
        assertEquals(6, this.living(EntityMissile.class).get(0).explosiveID);
    }

    @Test
    public void helicopterRiderAndSeatRiderTakeNoAttackDamage() {
        EntityCombatHelicopter helicopter = this.spawn(new EntityCombatHelicopter(this.world), 0.5D, 0.5D);
        EntityPlayerMP gunner = new EntityPlayerMP(this.world, "Gunner");
        this.spawn(gunner, 1.5D, 0.5D);
        // The first player to use the helicopter becomes its rider; the second is placed on an
        // EntitySeat, as the next assert shows.
        helicopter.func_130002_c(this.player);
        helicopter.func_130002_c(gunner);
        assertTrue(gunner.field_70154_o instanceof EntitySeat);
        // Both riders refuse TRACTOR_HARVEST_DAMAGE. Once the gunner is dismounted with null, the
        // same damage lands, so the protection comes from riding, not from the damage source
        // alone.
        assertFalse(this.player.func_70097_a(EntityTractor.TRACTOR_HARVEST_DAMAGE, 5.0F));
        assertFalse(gunner.func_70097_a(EntityTractor.TRACTOR_HARVEST_DAMAGE, 5.0F));
        gunner.func_70078_a(null);
        assertTrue(gunner.func_70097_a(EntityTractor.TRACTOR_HARVEST_DAMAGE, 5.0F));
        // The gunner is marked dead so it does not stay in the world shared by the later tests.
        gunner.field_70128_L = true;
    }

    @Test
    public void tractorOnItsJackTrailerAndHelicopterLoadsSurviveSaveAndLoad() {
        EntityTractor tractor = this.spawn(new EntityTractor(this.world), 0.5D, 0.5D);
        // The tractor is set up as a harvester with 7 of item 296 in slot 3, item id 296 and
        // quantity 40; each value is checked again on the reloaded copy.
        tractor.setTractorType(EntityTractor.EnumTractor.HARVESTER, true);
        tractor.func_70299_a(3, new ItemStack(Item.field_77698_e[296], 7));
        tractor.setItemId(296);
        tractor.setQuantity(40);
        TileEntityJack jack = new TileEntityJack();
        // The jack stands at 0, 63, 0, and scan takes the tractor spawned at 0.5, 0.5, so the
        // jack's save then refers to that tractor.
        this.world.func_72837_a(0, 63, 0, jack);
        jack.scan(this.player);
        // The seeder and the helicopter are never spawned; reload needs only their own write and
        // read.
        EntitySeederTrailer seeder = new EntitySeederTrailer(this.world);
        seeder.getInventory().func_70299_a(2, new ItemStack(Item.field_77698_e[295], 12));
        EntityCombatHelicopter helicopter = new EntityCombatHelicopter(this.world);
        helicopter.func_70299_a(1, this.missile(5, 100.0F));

        // The chunk unloads and loads again: the jack and the tractor come back from their saves.
        NBTTagCompound jackTag = new NBTTagCompound();
        // The jack is written while the tractor is still alive and jacked, so the tag still names
        // that vehicle.
        jack.func_70310_b(jackTag);
        // reload copies the tractor's save into a new EntityTractor. The original is then marked
        // dead and ticked out, so when the rebuilt jack looks for its vehicle, only the copy can
        // be found.
        EntityTractor tractor2 = reload(tractor, new EntityTractor(this.world));
        tractor.field_70128_L = true;
        host.tick(1);
        // The rebuilt jack is read from the tag and placed before the copy is spawned; the next
        // tick lets it find tractor2 and jack it again.
        TileEntityJack jack2 = new TileEntityJack();
        jack2.func_70307_a(jackTag);
        this.world.func_72837_a(0, 63, 0, jack2);
        this.world.func_72838_d(tractor2);
        host.tick(1);
        assertSame(EntityTractor.EnumTractor.HARVESTER, tractor2.getTractorType());
        assertEquals(7, tractor2.func_70301_a(3).field_77994_a);
        assertEquals(40, tractor2.getQuantity());
        assertEquals(296, tractor2.getItemId());
        assertSame(tractor2, jack2.getJackedVehicle());
        assertTrue(tractor2.isJacked());
        jack2.freeVehicle(this.player);
        // Freeing the tractor puts it at y 64.0, one above the jack's block at y 63.
        assertEquals(64.0D, tractor2.field_70163_u, 1.0E-6D);

        // Three more loads, each checked through reload: the snow harvester's quantity of 60, the
        // seeder's 12 items in slot 2, and the helicopter's slot 1 missile, whose damage holds
        // explosive 5.
        EntityTractor snow = new EntityTractor(this.world);
        snow.setTractorType(EntityTractor.EnumTractor.SNOW_HARVESTER, true);
        snow.setQuantity(60);
        assertEquals(60, reload(snow, new EntityTractor(this.world)).getQuantity());
        assertEquals(12, reload(seeder, new EntitySeederTrailer(this.world)).getInventory().func_70301_a(2).field_77994_a);
        assertEquals(5, reload(helicopter, new EntityCombatHelicopter(this.world)).func_70301_a(1).func_77960_j());
    }
}
