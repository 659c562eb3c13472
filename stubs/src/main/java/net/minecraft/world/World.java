// Stand-in for Minecraft 1.6.4's World (net.minecraft.world.World): a plain in-memory world of block ids, metadata, tile entities and entities that ticks; no chunks, light or physics.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.storage.WorldInfo;

public abstract class World {
    public boolean field_72995_K;
    public List field_72996_f = new ArrayList();
    public List field_73010_i = new ArrayList();
    public WorldProvider field_73011_w = new WorldProvider() {
    };
    /** rand */
    public Random field_73012_v = new Random();
    private final WorldInfo worldInfo = new WorldInfo("world");

    /** Block id (low 12 bits) and metadata (bits 12 to 15) by position; air is absent. */
    private final Map<Long, Integer> blocks = new HashMap<Long, Integer>();
    /** The 16-block cubes that ever held a block, for random ticks. */
    private final Set<Long> sections = new HashSet<Long>();
    private final Map<Long, TileEntity> tileEntities = new LinkedHashMap<Long, TileEntity>();
    private final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (y & 0xFFFL);
    }

    public WorldInfo func_72912_H() {
        return this.worldInfo;
    }

    // ---- blocks

    /** getBlockId */
    public int func_72798_a(int x, int y, int z) {
        Integer b = this.blocks.get(key(x, y, z));
        return b == null ? 0 : b & 0xFFF;
    }

    /** getBlockMetadata */
    public int func_72805_g(int x, int y, int z) {
        Integer b = this.blocks.get(key(x, y, z));
        return b == null ? 0 : b >> 12 & 15;
    }

    /**
     * setBlock with metadata: the block that goes is told (breakBlock) and loses its tile entity;
     * a block that has one gets a new tile entity. The flags (notify) are not used here.
     */
    public boolean func_72832_d(int x, int y, int z, int id, int meta, int flags) {
        if (y < 0 || y >= 256) {
            return false;
        }
        int oldId = this.func_72798_a(x, y, z);
        int oldMeta = this.func_72805_g(x, y, z);
        if (id == 0) {
            this.blocks.remove(key(x, y, z));
        } else {
            this.blocks.put(key(x, y, z), id & 0xFFF | (meta & 15) << 12);
            this.sections.add(key(x >> 4, y >> 4, z >> 4));
        }
        if (oldId != id) {
            Block old = Block.field_71973_m[oldId];
            if (old != null) {
                old.func_71852_a(this, x, y, z, oldId, oldMeta);
            }
            this.removeTileEntity(x, y, z);
            Block block = Block.field_71973_m[id];
            if (block != null && block.hasTileEntity(meta)) {
                TileEntity tile = block.createTileEntity(this, meta);
                if (tile != null) {
                    this.func_72837_a(x, y, z, tile);
                }
            }
        }
        return true;
    }

    /** setBlock */
    public boolean func_94575_c(int x, int y, int z, int id) {
        return this.func_72832_d(x, y, z, id, 0, 3);
    }

    /** setBlockToAir */
    public boolean func_94571_i(int x, int y, int z) {
        return this.func_72832_d(x, y, z, 0, 0, 3);
    }

    /** setBlockMetadataWithNotify: only where a block is. */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        int id = this.func_72798_a(x, y, z);
        if (id == 0) {
            return false;
        }
        this.blocks.put(key(x, y, z), id | (meta & 15) << 12);
        return true;
    }

    /** Makes another world's blocks the same as this one's, and drops its tile entities where this world has none. */
    public void copyBlocksTo(World other) {
        other.blocks.clear();
        other.blocks.putAll(this.blocks);
        other.sections.addAll(this.sections);
        for (Long k : new ArrayList<Long>(other.tileEntities.keySet())) {
            if (!this.tileEntities.containsKey(k)) {
                other.tileEntities.remove(k).func_70313_j();
            }
        }
    }

    // ---- tile entities

    /** getBlockTileEntity */
    public TileEntity func_72796_p(int x, int y, int z) {
        return this.tileEntities.get(key(x, y, z));
    }

    /** setBlockTileEntity */
    public void func_72837_a(int x, int y, int z, TileEntity tile) {
        this.removeTileEntity(x, y, z);
        tile.field_70331_k = this;
        tile.field_70329_l = x;
        tile.field_70330_m = y;
        tile.field_70327_n = z;
        tile.func_70312_q();
        this.tileEntities.put(key(x, y, z), tile);
    }

    private void removeTileEntity(int x, int y, int z) {
        TileEntity old = this.tileEntities.remove(key(x, y, z));
        if (old != null) {
            old.func_70313_j();
        }
    }

    /** Every tile entity in the world. */
    public Collection<TileEntity> tileEntities() {
        return this.tileEntities.values();
    }

    // ---- entities

    /** spawnEntityInWorld: entity ids come unique from the Entity constructor (a twin keeps the id it is given). */
    public boolean func_72838_d(Entity entity) {
        if (this.entitiesById.get(entity.field_70157_k) == entity) {
            return false;
        }
        entity.field_70170_p = this;
        this.field_72996_f.add(entity);
        this.entitiesById.put(entity.field_70157_k, entity);
        if (entity instanceof EntityPlayer) {
            this.field_73010_i.add(entity);
        }
        return true;
    }

    /** getEntityByID */
    public Entity func_73045_a(int id) {
        return this.entitiesById.get(id);
    }

    /** getEntitiesWithinAABBExcludingEntity */
    public List func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<Entity>();
        for (Object o : this.field_72996_f) {
            Entity e = (Entity) o;
            if (e != except && e.field_70121_D.func_72326_a(box)) {
                found.add(e);
            }
        }
        return found;
    }

    // ---- the tick

    /**
     * One world tick: each entity updates (a rider right after its mount, placed on it), the dead
     * ones go, tile entities update, and on the server blocks near players get random ticks.
     */
    public void tick() {
        for (Object o : new ArrayList<Object>(this.field_72996_f)) {
            Entity e = (Entity) o;
            Entity mount = e.field_70154_o;
            if (mount != null) {
                if (!mount.field_70128_L && mount.field_70153_n == e && this.entitiesById.get(mount.field_70157_k) == mount) {
                    continue;
                }
                if (mount.field_70153_n == e) {
                    mount.field_70153_n = null;
                }
                e.field_70154_o = null;
            }
            if (!e.field_70128_L) {
                this.updateEntity(e);
            }
        }
        for (Object o : new ArrayList<Object>(this.field_72996_f)) {
            Entity e = (Entity) o;
            if (e.field_70128_L) {
                this.removeDeadEntity(e);
            }
        }
        for (TileEntity tile : new ArrayList<TileEntity>(this.tileEntities.values())) {
            if (!tile.func_70320_p() && tile.canUpdate()) {
                tile.func_70316_g();
            }
        }
        if (!this.field_72995_K) {
            this.tickBlocksNearPlayers();
        }
    }

    private void updateEntity(Entity e) {
        e.field_70142_S = e.field_70165_t;
        e.field_70137_T = e.field_70163_u;
        e.field_70136_U = e.field_70161_v;
        if (e.field_70154_o != null) {
            e.func_70098_U();
        } else {
            e.func_70071_h_();
        }
        Entity rider = e.field_70153_n;
        if (rider != null) {
            if (rider.field_70128_L || rider.field_70154_o != e) {
                e.field_70153_n = null;
            } else {
                this.updateEntity(rider);
            }
        }
    }

    private void removeDeadEntity(Entity e) {
        if (e.field_70153_n != null && e.field_70153_n.field_70154_o == e) {
            e.field_70153_n.field_70154_o = null;
        }
        if (e.field_70154_o != null && e.field_70154_o.field_70153_n == e) {
            e.field_70154_o.field_70153_n = null;
        }
        e.field_70153_n = null;
        e.field_70154_o = null;
        this.field_72996_f.remove(e);
        this.field_73010_i.remove(e);
        if (this.entitiesById.get(e.field_70157_k) == e) {
            this.entitiesById.remove(e.field_70157_k);
        }
    }

    /** Three random blocks a tick in each 16-block cube within seven chunks of a player, as 1.6.4 picks them. */
    private void tickBlocksNearPlayers() {
        Set<Long> near = new HashSet<Long>();
        for (Object o : this.field_73010_i) {
            EntityPlayer p = (EntityPlayer) o;
            int cx = (int) Math.floor(p.field_70165_t) >> 4;
            int cz = (int) Math.floor(p.field_70161_v) >> 4;
            for (Long s : this.sections) {
                int sx = (int) (s >> 38);
                int sz = (int) (s << 26 >> 38);
                if (Math.abs(sx - cx) <= 7 && Math.abs(sz - cz) <= 7) {
                    near.add(s);
                }
            }
        }
        for (Long s : near) {
            int sx = (int) (s >> 38) << 4;
            int sy = (int) (s & 0xFFF) << 4;
            int sz = (int) (s << 26 >> 38) << 4;
            for (int i = 0; i < 3; i++) {
                int x = sx + this.field_73012_v.nextInt(16);
                int y = sy + this.field_73012_v.nextInt(16);
                int z = sz + this.field_73012_v.nextInt(16);
                Block block = Block.field_71973_m[this.func_72798_a(x, y, z)];
                if (block != null) {
                    block.func_71847_b(this, x, y, z, this.field_73012_v);
                }
            }
        }
    }
}
