// Stand-in for Minecraft 1.6.4's NBTTagCompound (net.minecraft.nbt.NBTTagCompound): named tags in a map, with the typed getters and setters the callers use.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps tags in a LinkedHashMap, so entries keep insertion order and write emits them in that
 * order, whereas 1.6.4 keeps them in a HashMap.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

    public NBTTagCompound() {
        super("");
    }

    public NBTTagCompound(String name) {
        super(name);
    }

    byte getId() {
        return 10;
    }

    void write(DataOutput out) throws IOException {
        for (NBTBase tag : tagMap.values()) {
            writeNamedTag(tag, out);
        }
        out.writeByte(0);
    }

    void load(DataInput in) throws IOException {
        tagMap.clear();
        NBTBase tag;
        while ((tag = readNamedTag(in)) != null) {
            tagMap.put(tag.name, tag);
        }
    }

    public NBTBase copy() {
        NBTTagCompound copy = new NBTTagCompound(name);
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().copy());
        }
        return copy;
    }

    /**
     * Equality through this map compares entries by type and value only, while 1.6.4 also compares
     * tag names.
     */
    Object value() {
        return tagMap;
    }


    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        tagMap.put(key, tag.withName(key));
    }

    /** setCompoundTag */
    public void func_74766_a(String key, NBTTagCompound tag) {
        func_74782_a(key, tag);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new NBTTagByte(key, value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTTagShort(key, value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTTagInt(key, value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        tagMap.put(key, new NBTTagLong(key, value));
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTTagFloat(key, value));
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTTagDouble(key, value));
    }


    /** setString */
    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(key, value));
    }

    /** setBoolean: stored as a byte 0 or 1. */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getTag: null when absent. */
    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }


    /** getByte: 0 when absent. */
    public byte func_74771_c(String key) {
        // A key that holds another tag type makes this and each typed getter below throw a plain
        // ClassCastException, whereas 1.6.4 catches it and throws a ReportedException carrying a
        // crash report.
        return tagMap.containsKey(key) ? ((NBTTagByte) tagMap.get(key)).data : 0;
    }

    /** getShort: 0 when absent. */
    public short func_74765_d(String key) {
        return tagMap.containsKey(key) ? ((NBTTagShort) tagMap.get(key)).data : 0;
    }

    /** getInteger: 0 when absent. */
    public int func_74762_e(String key) {
        return tagMap.containsKey(key) ? ((NBTTagInt) tagMap.get(key)).data : 0;
    }

    /** getLong: 0 when absent. */
    public long func_74763_f(String key) {
        return tagMap.containsKey(key) ? ((NBTTagLong) tagMap.get(key)).data : 0L;
    }

    /** getFloat: 0 when absent. */
    public float func_74760_g(String key) {
        return tagMap.containsKey(key) ? ((NBTTagFloat) tagMap.get(key)).data : 0F;
    }

    /** getDouble: 0 when absent. */
    public double func_74769_h(String key) {
        return tagMap.containsKey(key) ? ((NBTTagDouble) tagMap.get(key)).data : 0D;
    }


    /** getString: "" when absent. */
    public String func_74779_i(String key) {
        return tagMap.containsKey(key) ? ((NBTTagString) tagMap.get(key)).data : "";
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getCompoundTag: a new empty compound when absent. */
    public NBTTagCompound func_74775_l(String key) {
        return tagMap.containsKey(key) ? (NBTTagCompound) tagMap.get(key) : new NBTTagCompound(key);
    }

    /** getTagList: a new empty list when absent. */
    public NBTTagList func_74761_m(String key) {
        return tagMap.containsKey(key) ? (NBTTagList) tagMap.get(key) : new NBTTagList(key);
    }

}
