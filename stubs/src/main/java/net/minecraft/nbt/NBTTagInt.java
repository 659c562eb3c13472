// Stand-in for Minecraft 1.6.4's NBTTagInt (net.minecraft.nbt.NBTTagInt): one int value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Unlike Minecraft's NBTTagInt, this stub adds value(), which returns data autoboxed as an
 * Integer.
 */
public class NBTTagInt extends NBTBase {
    public int data;

    public NBTTagInt(String name, int data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 3;
    }

    void write(DataOutput out) throws IOException {
        out.writeInt(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readInt();
    }

    public NBTBase copy() {
        return new NBTTagInt(name, data);
    }

    Object value() {
        return data;
    }
}
