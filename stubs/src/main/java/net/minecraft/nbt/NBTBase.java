// Stand-in for Minecraft 1.6.4's NBTBase (net.minecraft.nbt.NBTBase): a named tag with its type id, binary form and copy.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    String name;

    protected NBTBase(String name) {
        this.name = name == null ? "" : name;
    }

    /** The tag's type id in the binary form. */
    abstract byte getId();

    /** Writes the payload (no type, no name). */
    abstract void write(DataOutput out) throws IOException;

    /** Reads the payload written by write. */
    abstract void load(DataInput in) throws IOException;

    /** A deep copy with the same name. */
    public abstract NBTBase copy();

    NBTBase withName(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    /** The payload as a value, for equals and hashCode. */
    abstract Object value();

    static NBTBase newTag(byte id, String name) throws IOException {
        switch (id) {
            case 1: return new NBTTagByte(name, (byte) 0);
            case 2: return new NBTTagShort(name, (short) 0);
            case 3: return new NBTTagInt(name, 0);
            case 4: return new NBTTagLong(name, 0L);
            case 5: return new NBTTagFloat(name, 0F);
            case 6: return new NBTTagDouble(name, 0D);
            case 8: return new NBTTagString(name, "");
            case 9: return new NBTTagList(name);
            case 10: return new NBTTagCompound(name);
            default: throw new IOException("Unknown NBT tag type " + id);
        }
    }

    /** Writes type, name and payload. */
    static void writeNamedTag(NBTBase tag, DataOutput out) throws IOException {
        out.writeByte(tag.getId());
        out.writeUTF(tag.name);
        tag.write(out);
    }

    /** Reads one named tag, or null at an end tag (type 0). */
    static NBTBase readNamedTag(DataInput in) throws IOException {
        byte id = in.readByte();
        if (id == 0) {
            return null;
        }
        NBTBase tag = newTag(id, in.readUTF());
        tag.load(in);
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NBTBase)) {
            return false;
        }
        // Names are left out: a compound's keys already name its entries.
        NBTBase other = (NBTBase) o;
        return getId() == other.getId() && value().equals(other.value());
    }

    @Override
    public int hashCode() {
        return getId() ^ value().hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value());
    }
}
