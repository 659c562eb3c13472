package fr.zenvotec.ngvehicles;

import static org.junit.Assert.assertSame;

import fr.zenvotec.ngvehicles.common.entity.vehicles.EntityPoweredVehicle;
import fr.zenvotec.ngvehicles.common.network.NGVehiclesNetwork;
import fr.zenvotec.ngvehicles.common.network.packets.MessageCapability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.junit.After;
import org.junit.Before;

/**
 * The setup the tests share that run the mod in the stand-in host: each test class starts the host from its own
 * {@code @BeforeClass} with {@link #startHost(boolean)}; every test starts with the player alone on a dirt floor.
 */
public abstract class HostTestBase {
    protected static Launch host;
    private static boolean client;
    protected World world;
    protected EntityPlayerMP player;

    /** Starts the host, with a client world and window in client mode, and lays a dirt floor at y 63. */
    protected static void startHost(boolean withClient) {
        client = withClient;
        host = Launch.start("fr.zenvotec.ngvehicles.NGVehicles", withClient);
        for (int x = -48; x < 48; x++) {
            for (int z = -48; z < 48; z++) {
                host.world.func_94575_c(x, 63, z, 3);
            }
        }
    }

    /** The player stands on foot at (0.5, 64, -3), still, with an empty inventory. */
    @Before
    public void resetPlayer() {
        this.world = host.world;
        this.player = host.player;
        this.player.func_70078_a(null);
        this.player.func_70095_a(false);
        this.player.field_70701_bs = 0.0F;
        this.player.func_70107_b(0.5D, 64.0D, -3.0D);
        for (int i = 0; i < this.player.field_71071_by.func_70302_i_(); i++) {
            this.player.field_71071_by.func_70299_a(i, null);
        }
    }

    /** Windows close, the player leaves any vehicle, and every other entity but the players goes. */
    @After
    public void clearTheWorld() {
        this.player.func_71053_j();
        if (client) {
            Minecraft.func_71410_x().func_71373_a(null);
        }
        this.player.func_70078_a(null);
        for (Object o : this.world.field_72996_f) {
            if (!(o instanceof EntityPlayerMP)) {
                ((Entity) o).field_70128_L = true;
            }
        }
        host.tick(2);
    }

    protected static NGVehiclesNetwork network() {
        return NGVehicles.getInstance().getNetwork();
    }

    protected <T extends Entity> T spawn(T entity, double x, double z) {
        entity.func_70080_a(x, 64.0D, z, 0.0F, 0.0F);
        this.world.func_72838_d(entity);
        return entity;
    }

    /** The entities of the type in the server world that are not dead. */
    protected <T> List<T> living(Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Object o : this.world.field_72996_f) {
            if (type.isInstance(o) && !((Entity) o).field_70128_L) {
                found.add(type.cast(o));
            }
        }
        return found;
    }

    protected static <T extends Entity> T reload(T saved, T loaded) {
        NBTTagCompound tag = new NBTTagCompound();
        saved.func_70109_d(tag);
        loaded.func_70020_e(tag);
        return loaded;
    }

    protected static ItemStack jerrycan(int litres, long cooldownTime) {
        ItemStack can = new ItemStack(NGVehicles.JERRYCAN);
        can.field_77990_d = new NBTTagCompound();
        can.field_77990_d.func_74768_a("fuel", litres);
        can.field_77990_d.func_74772_a("cooldownTime", cooldownTime);
        return can;
    }

    /** The player boards the vehicle; with litres, empties a ready jerrycan of them into its tank. */
    protected <T extends EntityPoweredVehicle> T board(T vehicle, int litres) {
        if (litres > 0) {
            this.player.field_71071_by.func_70299_a(0, jerrycan(litres, 0L));
        }
        vehicle.func_130002_c(this.player);
        assertSame(vehicle, this.player.field_70154_o);
        new MessageCapability(3).handleServerPacket(this.player);
        return vehicle;
    }

    /** The rider switches a capability of the vehicle, as the capability key sends it. */
    protected void capability(int index, boolean active) {
        new MessageCapability(active, index).handleServerPacket(this.player);
    }
}
