package net.minecraft.nbt;


public class NBTTagCompound extends NBTBase {
    public NBTTagCompound() {}
    public NBTTagCompound(String name) {}
    public float func_74760_g(String p0) { return 0; }
    public NBTTagList func_74761_m(String p0) { return null; }
    public int func_74762_e(String p0) { return 0; }
    public long func_74763_f(String p0) { return (long) 0; }
    public boolean func_74764_b(String p0) { return false; }
    public void func_74766_a(String p0, NBTTagCompound p1) {}
    public void func_74768_a(String p0, int p1) {}
    public void func_74772_a(String p0, long p1) {}
    public NBTTagCompound func_74775_l(String p0) { return null; }
    public void func_74776_a(String p0, float p1) {}
    public void func_74778_a(String p0, String p1) {}
    public String func_74779_i(String p0) { return null; }
    public NBTBase func_74781_a(String p0) { return null; }
    public void func_74782_a(String p0, NBTBase p1) {}
}
