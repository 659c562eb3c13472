// Stand-in for Minecraft 1.6.4's Item (net.minecraft.item.Item): the id registry (new Item(id) sits at 256 + id) with the vanilla items the farm jobs touch and the workstation recipes name, names, stack size, subtypes and the use hooks; icons and tabs are no-ops.
package net.minecraft.item;

import java.util.List;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class Item {
    /** itemsList: indexed by item id; block ids below 4096 hold the blocks' item forms. */
    public static final Item[] field_77698_e = new Item[32000];
    /** stick (280) */
    public static Item field_77669_D;
    /** dyePowder (351; damage 15 is bone meal) */
    public static Item field_77756_aW;

    /** itemID */
    public final int field_77779_bT;
    private int maxStackSize = 64;
    private String unlocalizedName;

    static {
        field_77669_D = new Item(24).func_77655_b("stick");
        new ItemSeeds(39, 59).func_77655_b("seeds");
        new Item(40).func_77655_b("wheat");
        field_77756_aW = new ItemDye(95).func_77655_b("dyePowder");
        new ItemSeedFood(135, 141).func_77655_b("carrots");
        new ItemSeedFood(136, 142).func_77655_b("potato");
        // The vanilla items the workstation recipes name, plain.
        new Item(6).func_77655_b("arrow");
        new Item(9).func_77655_b("ingotIron");
        new Item(32).func_77655_b("feather");
        new Item(33).func_77655_b("sulphur");
        new Item(62).func_77655_b("flint");
        new Item(75).func_77655_b("redstone");
        new Item(78).func_77655_b("leather");
        new Item(85).func_77655_b("slimeball");
        new Item(92).func_77655_b("yellowDust");
        new Item(100).func_77655_b("diode");
        new Item(129).func_77655_b("fireball");
        new Item(132).func_77655_b("emerald");
        new Item(150).func_77655_b("netherquartz");
    }

    public Item(int id) {
        this.field_77779_bT = 256 + id;
        field_77698_e[256 + id] = this;
    }

    /** getIconFromDamage: no icons here. */
    public Icon func_77617_a(int damage) {
        return null;
    }

    /** registerIcons: no icons here. */
    public void func_94581_a(IconRegister register) {
    }

    /** addInformation: tooltip lines; none by default. */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.maxStackSize = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return maxStackSize;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean subtypes) {
        return this;
    }

    /** getSubItems */
    public void func_77633_a(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack(id, 1, 0));
    }

    /** setCreativeTab: no creative screen here. */
    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    /** onItemUse: the item used on a block face; true when it did something. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onItemRightClick: the item used in the air; returns the stack left in hand. */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** onUpdate: ticked for each stack in a player's inventory. */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem) {
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** getUnlocalizedName for a stack; the subtype-aware form. */
    public String func_77667_c(ItemStack stack) {
        return "item." + unlocalizedName;
    }

    @Override
    public String toString() {
        return getClass().getName() + "[" + field_77779_bT + ", " + unlocalizedName + "]";
    }
}
