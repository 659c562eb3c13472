// Stand-in for Minecraft 1.6.4's TileEntity (net.minecraft.tileentity.TileEntity): a block's data at a position, saved to NBT under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<Class<?>, String> ids = new HashMap<Class<?>, String>();

    /** worldObj */
    public World field_70331_k;
    public int field_70329_l;
    public int field_70330_m;
    public int field_70327_n;
    /** tileEntityInvalid */
    protected boolean field_70328_o;

    /** Registers the id a tile entity class is saved under (GameRegistry.registerTileEntity). */
    public static void addMapping(Class<? extends TileEntity> tileClass, String id) {
        ids.put(tileClass, id);
    }

    public World func_70314_l() {
        return this.field_70331_k;
    }

    /** readFromNBT */
    public void func_70307_a(NBTTagCompound tag) {
        this.field_70329_l = tag.func_74762_e("x");
        this.field_70330_m = tag.func_74762_e("y");
        this.field_70327_n = tag.func_74762_e("z");
    }

    /** writeToNBT */
    public void func_70310_b(NBTTagCompound tag) {
        String id = ids.get(this.getClass());
        if (id == null) {
            throw new RuntimeException(this.getClass() + " has no id: register it with GameRegistry.registerTileEntity");
        }
        tag.func_74778_a("id", id);
        tag.func_74768_a("x", this.field_70329_l);
        tag.func_74768_a("y", this.field_70330_m);
        tag.func_74768_a("z", this.field_70327_n);
    }

    /** updateEntity: called each tick while in a world. */
    public void func_70316_g() {
    }

    /** Forge: whether the tile entity wants its updateEntity each tick. */
    public boolean canUpdate() {
        return true;
    }

    /** isInvalid */
    public boolean func_70320_p() {
        return this.field_70328_o;
    }

    /** invalidate */
    public void func_70313_j() {
        this.field_70328_o = true;
    }

    /** validate */
    public void func_70312_q() {
        this.field_70328_o = false;
    }
}
