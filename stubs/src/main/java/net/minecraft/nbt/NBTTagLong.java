// Stand-in for Minecraft 1.6.4's NBTTagLong (net.minecraft.nbt.NBTTagLong): one long value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTBase {
    public long data;

    public NBTTagLong(String name, long data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 4;
    }

    void write(DataOutput out) throws IOException {
        out.writeLong(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readLong();
    }

    public NBTBase copy() {
        return new NBTTagLong(name, data);
    }

    /**
     * value() is not a Minecraft method; it returns data autoboxed as a Long.
     */
    Object value() {
        return data;
    }
}
