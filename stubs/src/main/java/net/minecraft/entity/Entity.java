// Stand-in for Minecraft 1.6.4's Entity (net.minecraft.entity.Entity): position, motion, riding, a data watcher and NBT; no game physics.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    private static int nextEntityId;

    public int field_70157_k;
    public World field_70170_p;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    /** boundingBox */
    public AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
    /** onGround */
    public boolean field_70122_E;
    public boolean field_70128_L;
    public float field_70129_M;
    /** width, height */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** stepHeight */
    public float field_70138_W;
    public Entity field_70153_n;
    public Entity field_70154_o;
    public int field_70173_aa;
    /** rand */
    protected Random field_70146_Z = new Random();
    protected DataWatcher field_70180_af;
    private UUID uniqueId = UUID.randomUUID();

    public Entity(World world) {
        this.field_70157_k = ++nextEntityId;
        this.field_70170_p = world;
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.field_70180_af = new DataWatcher();
        this.field_70180_af.func_75682_a(0, Byte.valueOf((byte) 0));
        this.field_70180_af.func_75682_a(1, Short.valueOf((short) 300));
        this.func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound tag);

    protected abstract void func_70014_b(NBTTagCompound tag);

    public UUID func_110124_au() {
        return this.uniqueId;
    }

    public DataWatcher func_70096_w() {
        return this.field_70180_af;
    }

    // ---- flags (watcher 0): 0 burning, 1 sneaking, 5 invisible

    protected boolean func_70083_f(int flag) {
        return (this.field_70180_af.func_75683_a(0) & 1 << flag) != 0;
    }

    protected void func_70052_a(int flag, boolean set) {
        byte b = this.field_70180_af.func_75683_a(0);
        this.field_70180_af.func_75692_b(0, Byte.valueOf((byte) (set ? b | 1 << flag : b & ~(1 << flag))));
    }

    public boolean func_70027_ad() {
        return this.func_70083_f(0);
    }

    public boolean func_70093_af() {
        return this.func_70083_f(1);
    }

    /** setSneaking */
    public void func_70095_a(boolean sneaking) {
        this.func_70052_a(1, sneaking);
    }

    public boolean func_82150_aj() {
        return this.func_70083_f(5);
    }

    // ---- life

    public void func_70106_y() {
        this.field_70128_L = true;
    }

    protected void func_70076_C() {
        this.func_70106_y();
    }

    public boolean func_70089_S() {
        return !this.field_70128_L;
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70071_h_() {
        this.func_70030_z();
    }

    /**
     * This stub only keeps the previous position and rotation and counts ticks. Minecraft's
     * onEntityUpdate also handles fire, water, portals and falling out of the world.
     */
    public void func_70030_z() {
        if (this.field_70154_o != null && this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
        }
        this.field_70169_q = this.field_70165_t;
        this.field_70167_r = this.field_70163_u;
        this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70173_aa++;
    }

    // ---- position and rotation

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double half = this.field_70130_N / 2.0F;
        double minY = y - this.field_70129_M;
        this.field_70121_D.func_72324_b(x - half, minY, z - half, x + half, minY + this.field_70131_O, z + half);
    }

    protected void func_70101_b(float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = pitch % 360.0F;
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70165_t = x;
        this.field_70167_r = this.field_70163_u = y;
        this.field_70166_s = this.field_70161_v = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70142_S = this.field_70169_q = x;
        this.field_70137_T = this.field_70167_r = y + this.field_70129_M;
        this.field_70136_U = this.field_70166_s = z;
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
        this.func_70107_b(x, y + this.field_70129_M, z);
    }

    /**
     * This stub sets the position and rotation directly. Minecraft's version also lifts the entity
     * out of any blocks it would collide with.
     */
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int steps) {
        this.func_70107_b(x, y, z);
        this.func_70101_b(yaw, pitch);
    }

    public void func_70016_h(double x, double y, double z) {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
    }

    protected void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public Vec3 func_70040_Z() {
        return null;
    }

    public float func_70032_d(Entity other) {
        double dx = this.field_70165_t - other.field_70165_t;
        double dy = this.field_70163_u - other.field_70163_u;
        double dz = this.field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * moveEntity: moves the bounding box by the given amounts, stopped by the collision boxes of
     * the blocks in the way, and stepping up ledges no higher than {@code field_70138_W}.
     */
    public void func_70091_d(double dx, double dy, double dz) {
        // Unlike Minecraft's moveEntity, this version does not slow movement in webs, does not
        // keep a sneaking entity from walking off ledges, and does not track fall distance, play
        // step sounds or tell touched blocks.
        double wantX = dx, wantY = dy, wantZ = dz;
        AxisAlignedBB start = this.field_70121_D.func_72329_c();
        List<AxisAlignedBB> boxes = this.blockBoxes(this.field_70121_D.func_72321_a(dx, dy, dz));
        dy = clip(boxes, 1, this.field_70121_D, dy);
        dx = clip(boxes, 0, this.field_70121_D, dx);
        dz = clip(boxes, 2, this.field_70121_D, dz);
        boolean landed = wantY != dy && wantY < 0.0D;
        if (this.field_70138_W > 0.0F && (this.field_70122_E || landed) && (wantX != dx || wantZ != dz)) {
            AxisAlignedBB moved = this.field_70121_D.func_72329_c();
            this.field_70121_D.func_72328_c(start);
            List<AxisAlignedBB> stepBoxes = this.blockBoxes(start.func_72321_a(wantX, this.field_70138_W, wantZ));
            double sy = clip(stepBoxes, 1, this.field_70121_D, this.field_70138_W);
            double sx = clip(stepBoxes, 0, this.field_70121_D, wantX);
            double sz = clip(stepBoxes, 2, this.field_70121_D, wantZ);
            clip(stepBoxes, 1, this.field_70121_D, -sy);
            if (sx * sx + sz * sz > dx * dx + dz * dz) {
                dx = sx;
                dz = sz;
                dy = this.field_70121_D.field_72338_b - start.field_72338_b;
            } else {
                this.field_70121_D.func_72328_c(moved);
            }
        }
        this.field_70165_t = (this.field_70121_D.field_72340_a + this.field_70121_D.field_72336_d) / 2.0D;
        this.field_70163_u = this.field_70121_D.field_72338_b + this.field_70129_M;
        this.field_70161_v = (this.field_70121_D.field_72339_c + this.field_70121_D.field_72334_f) / 2.0D;
        this.field_70122_E = wantY != dy && wantY < 0.0D;
        if (wantX != dx) {
            this.field_70159_w = 0.0D;
        }
        if (wantY != dy) {
            this.field_70181_x = 0.0D;
        }
        if (wantZ != dz) {
            this.field_70179_y = 0.0D;
        }
    }

    /** Moves {@code box} along one axis as far as the boxes let it, and returns the distance moved. */
    private static double clip(List<AxisAlignedBB> boxes, int axis, AxisAlignedBB box, double d) {
        for (AxisAlignedBB b : boxes) {
            d = b.clip(axis, box, d);
        }
        box.func_72317_d(axis == 0 ? d : 0, axis == 1 ? d : 0, axis == 2 ? d : 0);
        return d;
    }

    private List<AxisAlignedBB> blockBoxes(AxisAlignedBB area) {
        List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
        for (int x = MathHelper.func_76128_c(area.field_72340_a); x <= MathHelper.func_76128_c(area.field_72336_d); x++) {
            for (int y = MathHelper.func_76128_c(area.field_72338_b) - 1; y <= MathHelper.func_76128_c(area.field_72337_e); y++) {
                for (int z = MathHelper.func_76128_c(area.field_72339_c); z <= MathHelper.func_76128_c(area.field_72334_f); z++) {
                    Block block = Block.field_71973_m[this.field_70170_p.func_72798_a(x, y, z)];
                    AxisAlignedBB b = block == null ? null : block.func_71872_e(this.field_70170_p, x, y, z);
                    if (b != null && b.func_72326_a(area)) {
                        boxes.add(b);
                    }
                }
            }
        }
        return boxes;
    }

    // ---- riding

    public void func_70078_a(Entity mount) {
        if (mount == null || mount == this.field_70154_o) {
            if (this.field_70154_o != null) {
                Entity old = this.field_70154_o;
                this.func_70012_b(old.field_70165_t, old.field_70121_D.field_72338_b + old.field_70131_O, old.field_70161_v, this.field_70177_z, this.field_70125_A);
                old.field_70153_n = null;
            }
            this.field_70154_o = null;
            return;
        }
        if (this.field_70154_o != null) {
            this.field_70154_o.field_70153_n = null;
        }
        this.field_70154_o = mount;
        mount.field_70153_n = this;
    }

    /** updateRidden: the rider's own update, then its place on the mount. */
    public void func_70098_U() {
        if (this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
            return;
        }
        this.field_70159_w = 0.0D;
        this.field_70181_x = 0.0D;
        this.field_70179_y = 0.0D;
        this.func_70071_h_();
        if (this.field_70154_o != null) {
            this.field_70154_o.func_70043_V();
        }
    }

    /** updateRiderPosition */
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70107_b(this.field_70165_t, this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v);
        }
    }

    public double func_70042_X() {
        return this.field_70131_O * 0.75D;
    }

    /** getYOffset */
    public double func_70033_W() {
        return this.field_70129_M;
    }

    // ---- interaction and rendering

    public boolean func_130002_c(EntityPlayer player) {
        return false;
    }

    public boolean func_70067_L() {
        return false;
    }

    /**
     * This stub returns a fixed full-bright value. Minecraft reads the sky and block light at the
     * entity's position instead.
     */
    public int func_70070_b(float partialTicks) {
        return 15 << 20 | 15 << 4;
    }

    public String func_70023_ak() {
        String name = EntityList.nameOf(this.getClass());
        return StatCollector.func_74838_a("entity." + (name == null ? "generic" : name) + ".name");
    }

    // ---- NBT

    public void func_70109_d(NBTTagCompound tag) {
        // This stub writes only position, motion, rotation, ground state and UUID. Minecraft also
        // writes fall distance, fire, air, dimension, invulnerability and portal cooldown.
        tag.func_74782_a("Pos", doubles(this.field_70165_t, this.field_70163_u, this.field_70161_v));
        tag.func_74782_a("Motion", doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
        NBTTagList rotation = new NBTTagList();
        rotation.func_74742_a(new NBTTagFloat(null, this.field_70177_z));
        rotation.func_74742_a(new NBTTagFloat(null, this.field_70125_A));
        tag.func_74782_a("Rotation", rotation);
        tag.func_74757_a("OnGround", this.field_70122_E);
        tag.func_74772_a("UUIDMost", this.uniqueId.getMostSignificantBits());
        tag.func_74772_a("UUIDLeast", this.uniqueId.getLeastSignificantBits());
        this.func_70014_b(tag);
    }

    /**
     * This stub reads motion exactly as stored, while Minecraft sets any component above 10 to
     * zero. It also does not read fall distance, fire or air tags.
     */
    public void func_70020_e(NBTTagCompound tag) {
        NBTTagList pos = tag.func_74761_m("Pos");
        NBTTagList motion = tag.func_74761_m("Motion");
        NBTTagList rotation = tag.func_74761_m("Rotation");
        this.field_70159_w = ((NBTTagDouble) motion.func_74743_b(0)).data;
        this.field_70181_x = ((NBTTagDouble) motion.func_74743_b(1)).data;
        this.field_70179_y = ((NBTTagDouble) motion.func_74743_b(2)).data;
        this.field_70142_S = this.field_70169_q = this.field_70165_t = ((NBTTagDouble) pos.func_74743_b(0)).data;
        this.field_70137_T = this.field_70167_r = this.field_70163_u = ((NBTTagDouble) pos.func_74743_b(1)).data;
        this.field_70136_U = this.field_70166_s = this.field_70161_v = ((NBTTagDouble) pos.func_74743_b(2)).data;
        this.field_70126_B = this.field_70177_z = ((NBTTagFloat) rotation.func_74743_b(0)).data;
        this.field_70127_C = this.field_70125_A = ((NBTTagFloat) rotation.func_74743_b(1)).data;
        this.field_70122_E = tag.func_74767_n("OnGround");
        if (tag.func_74764_b("UUIDMost")) {
            this.uniqueId = new UUID(tag.func_74763_f("UUIDMost"), tag.func_74763_f("UUIDLeast"));
        }
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        this.func_70101_b(this.field_70177_z, this.field_70125_A);
        this.func_70037_a(tag);
    }

    private static NBTTagList doubles(double... values) {
        NBTTagList list = new NBTTagList();
        for (double v : values) {
            list.func_74742_a(new NBTTagDouble(null, v));
        }
        return list;
    }
}
