// Stand-in for Minecraft 1.6.4's EntityItem (net.minecraft.entity.item.EntityItem): an item stack lying in the world, falling and ageing.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private static final int ITEM = 10;

    /** age, in ticks; the item goes after 6000 */
    public int field_70292_b;

    public EntityItem(World world) {
        super(world);
        this.func_70105_a(0.25F, 0.25F);
        this.field_70129_M = this.field_70131_O / 2.0F;
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        this.func_70107_b(x, y, z);
        this.field_70177_z = this.field_70146_Z.nextFloat() * 360.0F;
        this.field_70159_w = this.field_70146_Z.nextDouble() * 0.2D - 0.1D;
        this.field_70181_x = 0.2D;
        this.field_70179_y = this.field_70146_Z.nextDouble() * 0.2D - 0.1D;
        this.func_92058_a(stack);
    }

    protected void func_70088_a() {
        this.field_70180_af.func_82709_a(ITEM, 5);
    }

    /** getEntityItem */
    public ItemStack func_92059_d() {
        return this.field_70180_af.func_82710_f(ITEM);
    }

    /** setEntityItemStack */
    public void func_92058_a(ItemStack stack) {
        this.field_70180_af.func_75692_b(ITEM, stack);
        this.field_70180_af.func_82708_h(ITEM);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        this.field_70181_x -= 0.04D;
        this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
        // On the ground this stub applies a flat friction of 0.5. Minecraft instead uses the
        // slipperiness of the block below times 0.98.
        this.field_70159_w *= this.field_70122_E ? 0.5D : 0.98D;
        this.field_70181_x *= 0.98D;
        this.field_70179_y *= this.field_70122_E ? 0.5D : 0.98D;
        ItemStack stack = this.func_92059_d();
        if (++this.field_70292_b >= 6000 || stack == null || stack.field_77994_a <= 0) {
            this.func_70106_y();
        }
    }

    protected void func_70014_b(NBTTagCompound tag) {
        tag.func_74768_a("Age", this.field_70292_b);
        if (this.func_92059_d() != null) {
            tag.func_74766_a("Item", this.func_92059_d().func_77955_b(new NBTTagCompound()));
        }
    }

    protected void func_70037_a(NBTTagCompound tag) {
        this.field_70292_b = tag.func_74762_e("Age");
        this.func_92058_a(ItemStack.func_77949_a(tag.func_74775_l("Item")));
    }
}
