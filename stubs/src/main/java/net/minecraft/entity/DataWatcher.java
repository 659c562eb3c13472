// Stand-in for Minecraft 1.6.4's DataWatcher (net.minecraft.entity.DataWatcher): a plain table of typed watched values by id.
package net.minecraft.entity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.item.ItemStack;

public class DataWatcher {
    /** The value types a watcher carries, as 1.6.4's wire format allows. */
    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(Byte.class, Short.class, Integer.class, Float.class, String.class, ItemStack.class);

    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();

    /** addObject: registers an id once, with a value of one of the watchable types. */
    public void func_75682_a(int id, Object value) {
        if (value == null || !TYPES.contains(value.getClass())) {
            throw new IllegalArgumentException("A watcher cannot carry " + value);
        }
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Watcher slot " + id + " is taken already");
        }
        this.values.put(id, value);
    }

    /** addObjectByDataType: registers an id with no value yet (used for item stacks). */
    public void func_82709_a(int id, int type) {
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.values.put(id, null);
    }

    /** updateObject */
    public void func_75692_b(int id, Object value) {
        Object old = this.get(id);
        if (value == null ? old != null : !value.equals(old)) {
            this.values.put(id, value);
        }
    }

    /** setObjectWatched: the value (an ItemStack) was changed in place; the id must exist. */
    public void func_82708_h(int id) {
        this.get(id);
    }

    public byte func_75683_a(int id) {
        return (Byte) this.get(id);
    }

    public short func_75693_b(int id) {
        return (Short) this.get(id);
    }

    public int func_75679_c(int id) {
        return (Integer) this.get(id);
    }

    public float func_111145_d(int id) {
        return (Float) this.get(id);
    }

    public String func_75681_e(int id) {
        return (String) this.get(id);
    }

    public ItemStack func_82710_f(int id) {
        return (ItemStack) this.get(id);
    }

    private Object get(int id) {
        if (!this.values.containsKey(id)) {
            throw new IllegalArgumentException("No watched object with id " + id);
        }
        return this.values.get(id);
    }

    /** Copies every watched value of another watcher into this one (item stacks copied), as the network sync would. */
    public void copyFrom(DataWatcher other) {
        for (Map.Entry<Integer, Object> e : other.values.entrySet()) {
            Object value = e.getValue() instanceof ItemStack ? ((ItemStack) e.getValue()).func_77946_l() : e.getValue();
            if (this.values.containsKey(e.getKey())) {
                this.func_75692_b(e.getKey(), value);
            } else {
                this.values.put(e.getKey(), value);
            }
        }
    }
}
