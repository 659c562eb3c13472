package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
    public static NBTTagCompound func_74794_a(DataInput p0) throws IOException { return null; }
    public static void func_74800_a(NBTTagCompound p0, DataOutput p1) throws IOException {}
}
