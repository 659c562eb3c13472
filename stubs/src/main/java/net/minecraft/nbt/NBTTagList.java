package net.minecraft.nbt;


public class NBTTagList extends NBTBase {
    public NBTTagList() {}
    public void func_74742_a(NBTBase p0) {}
    public NBTBase func_74743_b(int p0) { return null; }
    public int func_74745_c() { return 0; }
}
