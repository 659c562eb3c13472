/*
 * Boots the mod in a host without a client and checks, in one test, that startup filled every
 * registry it touches. The registries checked are the "ngvehicles." entity names, the jack tile's
 * save id, vehicle properties, the item and block tables, recipe and packet counts, the player's
 * trailer watcher entry and the GUI handler. It starts its own host rather than using
 * HostTestBase, so it lays no dirt floor and resets no player.
 */
package fr.zenvotec.ngvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

import fr.zenvotec.ngvehicles.common.CommonEvents;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityCombatHelicopter;
import fr.zenvotec.ngvehicles.common.entity.zenvotec.EntityTractor;
import fr.zenvotec.ngvehicles.common.entity.vehicles.parts.VehicleProperties;
import fr.zenvotec.ngvehicles.common.inventory.container.ContainerWorkstation;
import fr.zenvotec.ngvehicles.common.network.base.PacketRegistry;
import fr.zenvotec.ngvehicles.common.tiles.TileEntityJack;
import fr.zenvotec.ngvehicles.server.ServerProxy;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;

import org.junit.Test;

public class NGVehiclesTest {

    @Test
    public void theLauncherStartsTheModAndItsLifecycleRegistersEveryPart() {
        // Passing false starts the host without a client, which is why the proxy has to be the
        // server one.
        Launch host = Launch.start("fr.zenvotec.ngvehicles.NGVehicles", false);
        assertSame(host.mod, NGVehicles.getInstance());
        assertTrue(NGVehicles.proxy instanceof ServerProxy);

        String[] entities = { "Tractor", "Combat Helicopter", "Seeder", "Fertilizer", "Plower", "Harvester", "Grain Silo", "Tank", "SnowHarvester", "Seat" };
        // Each name is looked up as "ngvehicles." plus the vehicle name, the same form
        // TileEntityVehicleCrate.open builds. A missing registration makes the lookup return null,
        // and the name becomes the failure message.
        for (String name : entities) {
            assertNotNull(name, EntityList.func_75620_a("ngvehicles." + name, host.world));
        }
        NBTTagCompound tag = new NBTTagCompound();
        // A fresh jack has no uid, so its save holds only what the base tile writes, including the
        // id the tile was registered under.
        new TileEntityJack().func_70310_b(tag);
        assertEquals("ngvehicles.tiles.jack", tag.func_74779_i("id"));
        assertNotNull(VehicleProperties.getProperties(EntityTractor.class));
        assertNotNull(VehicleProperties.getProperties(EntityCombatHelicopter.class));

        assertSame(NGVehicles.WHEELS, Item.field_77698_e[NGVehicles.WHEELS.field_77779_bT]);
        assertSame(NGVehicles.JACK, Block.field_71973_m[3638]);
        // These counts are exact, so adding a recipe, crafting output or packet class means
        // changing them. A packet class registered twice keeps one entry in packetList and does
        // not raise 14.
        assertEquals(7, NGVehicles.RECIPES.size());
        assertEquals(13, GameRegistry.recipeOutputs.size());
        assertEquals(14, PacketRegistry.INSTANCE.packetList.size());

        // CommonEvents is on the bus: every player is built with an empty trailer slot.
        assertEquals(-1, host.player.func_70096_w().func_75679_c(CommonEvents.TRAILER));

        // The GUI handler serves the workstation's container.
        host.world.func_94575_c(2, 64, 2, NGVehicles.WORKSTATION.field_71990_ca);
        // The workstation block is placed on the line above, so the handler finds it at the
        // position opened with GUI id 0.
        host.player.openGui(NGVehicles.instance, 0, host.world, 2, 64, 2);
        assertTrue(host.player.field_71070_bA instanceof ContainerWorkstation);
    }
}
