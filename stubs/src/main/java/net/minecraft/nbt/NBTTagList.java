// Stand-in for Minecraft 1.6.4's NBTTagList (net.minecraft.nbt.NBTTagList): an ordered list of unnamed tags of one type.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tagList = new ArrayList<NBTBase>();

    public NBTTagList() {
        super("");
    }

    public NBTTagList(String name) {
        super(name);
    }

    byte getId() {
        return 9;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(tagList.isEmpty() ? 1 : tagList.get(0).getId());
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList) {
            tag.write(out);
        }
    }

    void load(DataInput in) throws IOException {
        byte tagType = in.readByte();
        int count = in.readInt();
        tagList.clear();
        for (int i = 0; i < count; i++) {
            NBTBase tag = newTag(tagType, "");
            tag.load(in);
            tagList.add(tag);
        }
    }

    public NBTBase copy() {
        NBTTagList copy = new NBTTagList(name);
        for (NBTBase tag : tagList) {
            copy.tagList.add(tag.copy());
        }
        return copy;
    }

    /**
     * value() is not a Minecraft method; it returns the backing list itself, so changes made
     * through it change this tag.
     */
    Object value() {
        return tagList;
    }

    /** appendTag */
    public void func_74742_a(NBTBase tag) {
        tagList.add(tag);
    }

    /** tagAt */
    public NBTBase func_74743_b(int index) {
        return tagList.get(index);
    }

    /** tagCount */
    public int func_74745_c() {
        return tagList.size();
    }
}
