// Stand-in for Minecraft 1.6.4's CompressedStreamTools (net.minecraft.nbt.CompressedStreamTools): the NBT binary form on plain data streams, as the callers use it.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
    /** read: one named root compound. */
    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        NBTBase tag = NBTBase.readNamedTag(in);
        if (!(tag instanceof NBTTagCompound)) {
            throw new IOException("Root tag must be a named compound tag");
        }
        return (NBTTagCompound) tag;
    }

    /** write: the compound as a named root tag. */
    public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
        NBTBase.writeNamedTag(tag, out);
    }
}
