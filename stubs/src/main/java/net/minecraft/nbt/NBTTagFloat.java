// Stand-in for Minecraft 1.6.4's NBTTagFloat (net.minecraft.nbt.NBTTagFloat): one float value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTBase {
    public float data;

    public NBTTagFloat(String name, float data) {
        super(name);
        this.data = data;
    }

    byte getId() {
        return 5;
    }

    void write(DataOutput out) throws IOException {
        out.writeFloat(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readFloat();
    }

    public NBTBase copy() {
        return new NBTTagFloat(name, data);
    }

    /**
     * Equality here ignores the tag's name, whereas 1.6.4's equals also compares names.
     */
    Object value() {
        return data;
    }
}
