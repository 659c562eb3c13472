// Stand-in for Minecraft 1.6.4's NBTTagShort (net.minecraft.nbt.NBTTagShort): one short value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTBase {
    public short data;

    public NBTTagShort(String name, short data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 2;
    }

    void write(DataOutput out) throws IOException {
        out.writeShort(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readShort();
    }

    public NBTBase copy() {
        return new NBTTagShort(name, data);
    }

    /**
     * value() is not a Minecraft method; it returns data autoboxed as a Short.
     */
    Object value() {
        return data;
    }
}
