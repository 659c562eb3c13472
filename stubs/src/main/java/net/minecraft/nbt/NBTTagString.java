// Stand-in for Minecraft 1.6.4's NBTTagString (net.minecraft.nbt.NBTTagString): one string value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    public String data;

    public NBTTagString(String name, String data) {
        super(name);
        // A null value is kept here, unlike Minecraft's constructor, which throws
        // IllegalArgumentException for null.
        this.data = data;
    }

    byte getId() {
        return 8;
    }

    void write(DataOutput out) throws IOException {
        out.writeUTF(data);
    }

    void load(DataInput in) throws IOException {
        data = in.readUTF();
    }

    public NBTBase copy() {
        return new NBTTagString(name, data);
    }

    Object value() {
        return data;
    }
}
