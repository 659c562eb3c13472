// Stand-in for Minecraft 1.6.4's ItemStack (net.minecraft.item.ItemStack): item id, size, damage and NBT tag, with copy, split, comparison and the NBT form.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    /** itemID */
    public int field_77993_c;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    private int itemDamage;

    public ItemStack(Item item) {
        this(item.field_77779_bT, 1, 0);
    }

    public ItemStack(Block block) {
        this(block.field_71990_ca, 1, 0);
    }

    /** Not in vanilla 1.6.4 (which has only the 3-argument form for ids); the mod calls it: damage 0. */
    public ItemStack(int id, int stackSize) {
        this(id, stackSize, 0);
    }

    public ItemStack(Item item, int stackSize) {
        this(item.field_77779_bT, stackSize, 0);
    }

    public ItemStack(Block block, int stackSize) {
        this(block.field_71990_ca, stackSize, 0);
    }

    public ItemStack(Item item, int stackSize, int damage) {
        this(item.field_77779_bT, stackSize, damage);
    }

    public ItemStack(int id, int stackSize, int damage) {
        this.field_77993_c = id;
        this.field_77994_a = stackSize;
        this.itemDamage = Math.max(damage, 0);
    }

    /** getItem: null when no item has this id. */
    public Item func_77973_b() {
        return field_77993_c >= 0 && field_77993_c < Item.field_77698_e.length ? Item.field_77698_e[field_77993_c] : null;
    }

    /** getItemDamage */
    public int func_77960_j() {
        return itemDamage;
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** copy: same id, size and damage, with a copy of the tag. */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_77993_c, field_77994_a, itemDamage);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.copy();
        }
        return copy;
    }

    /** splitStack: takes amount off this stack into a new one. */
    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(field_77993_c, amount, itemDamage);
        if (field_77990_d != null) {
            split.field_77990_d = (NBTTagCompound) field_77990_d.copy();
        }
        field_77994_a -= amount;
        return split;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        Item item = func_77973_b();
        return item == null ? 64 : item.func_77639_j();
    }

    /** isStackable */
    public boolean func_77985_e() {
        return func_77976_d() > 1;
    }

    /** isItemEqual: same id and damage. */
    public boolean func_77969_a(ItemStack other) {
        return other != null && field_77993_c == other.field_77993_c && itemDamage == other.itemDamage;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: same id, size, damage and tag (or both null). */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.func_77969_a(b) && a.field_77994_a == b.field_77994_a && func_77970_a(a, b);
    }

    /** writeToNBT: id, Count, Damage and the tag under "tag". */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) field_77993_c);
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) itemDamage);
        if (field_77990_d != null) {
            tag.func_74766_a("tag", field_77990_d);
        }
        return tag;
    }

    /** loadItemStackFromNBT: null when the id names no item. */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack(tag.func_74765_d("id"), tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) {
            stack.field_77990_d = tag.func_74775_l("tag");
        }
        return stack.func_77973_b() != null ? stack : null;
    }

    /** getUnlocalizedName */
    public String func_77977_a() {
        Item item = func_77973_b();
        return item == null ? "item.null" : item.func_77667_c(this);
    }

    /** getDisplayName: the custom name if set, else the translated name. */
    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name")) {
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        return StatCollector.func_74838_a(func_77977_a() + ".name").trim();
    }

    /** setItemName: the custom name, in the tag's "display" compound. */
    public void func_82834_c(String name) {
        if (field_77990_d == null) {
            field_77990_d = new NBTTagCompound("tag");
        }
        if (!field_77990_d.func_74764_b("display")) {
            field_77990_d.func_74766_a("display", new NBTTagCompound());
        }
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
    }

    /** updateAnimation: the item's onUpdate for a stack held in an inventory. */
    public void func_77945_a(World world, Entity entity, int slot, boolean isCurrentItem) {
        Item item = func_77973_b();
        if (item != null) {
            item.func_77663_a(this, world, entity, slot, isCurrentItem);
        }
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + field_77993_c + "@" + itemDamage;
    }
}
