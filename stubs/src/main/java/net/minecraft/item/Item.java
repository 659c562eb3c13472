package net.minecraft.item;

import java.util.List;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    public static Item field_77669_D;
    public static Item[] field_77698_e;
    public static Item field_77756_aW;
    public int field_77779_bT;
    public Item(int id) {}
    protected Item() {}
    public Icon func_77617_a(int p0) { return null; }
    public void func_77624_a(ItemStack p0, EntityPlayer p1, List p2, boolean p3) {}
    public Item func_77625_d(int p0) { return null; }
    public Item func_77627_a(boolean p0) { return null; }
    public void func_77633_a(int p0, CreativeTabs p1, List p2) {}
    public Item func_77637_a(CreativeTabs p0) { return null; }
    public boolean func_77648_a(ItemStack p0, EntityPlayer p1, World p2, int p3, int p4, int p5, int p6, float p7, float p8, float p9) { return false; }
    public Item func_77655_b(String p0) { return null; }
    public String func_77658_a() { return null; }
    public ItemStack func_77659_a(ItemStack p0, World p1, EntityPlayer p2) { return null; }
    public void func_77663_a(ItemStack p0, World p1, Entity p2, int p3, boolean p4) {}
    public String func_77667_c(ItemStack p0) { return null; }
    public void func_94581_a(IconRegister p0) {}
}
