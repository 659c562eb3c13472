// Stand-in for Minecraft 1.6.4's NBTTagDouble (net.minecraft.nbt.NBTTagDouble): one double value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTBase {
    public double data;

    public NBTTagDouble(String name, double data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 6;
    }

    void write(DataOutput out) throws IOException {
        out.writeDouble(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readDouble();
    }

    public NBTBase copy() {
        return new NBTTagDouble(name, data);
    }

    /**
     * Equality here ignores the tag's name, whereas 1.6.4's equals also compares names.
     */
    Object value() {
        return data;
    }
}
