// Stand-in for Minecraft 1.6.4's NBTTagByte (net.minecraft.nbt.NBTTagByte): one byte value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTBase {
    public byte data;

    public NBTTagByte(String name, byte data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 1;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readByte();
    }

    public NBTBase copy() {
        return new NBTTagByte(name, data);
    }

    /**
     * Equality here ignores the tag's name, whereas 1.6.4's equals also compares names.
     */
    Object value() {
        return data;
    }
}
