/*
 * Writes an NBTTagCompound to a Guava byte-array output and reads one back from a byte-array input
 * through CompressedStreamTools, printing and swallowing any IOException.
 */
package fr.zenvotec.ngvehicles.common.network.utils;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import java.io.IOException;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils
{
    public static void writeTag(ByteArrayDataOutput to, NBTTagCompound tag)
    {
        try
        {
            CompressedStreamTools.func_74800_a(tag, to);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public static NBTTagCompound readTag(ByteArrayDataInput from)
    {
        try
        {
            return CompressedStreamTools.func_74794_a(from);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // Reached only after a failed read, so callers get null rather than an exception.
        return null;
    }
}
