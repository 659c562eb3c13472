/*
 * Restricts a slot to one item id whose NBT carries a missileFuel float equal to ItemMissile's
 * maximum fuel for that stack.
 */
package fr.zenvotec.ngvehicles.common.inventory.container.slots;

import icbm.explosion.items.ItemMissile;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotMissile extends Slot
{

	public SlotMissile(IInventory inv, int id, int x, int y)
	{
		super(inv, id, x, y);
	}

	// Only accepts fully fuelled missiles
	@Override
	public boolean func_75214_a(ItemStack itemStack)
	{
		// Stacks of any other id, or without a tag, are refused; a tag lacking missileFuel also
		// fails.
		if(itemStack.field_77993_c == 19483 && itemStack.func_77942_o())
		{
			return itemStack.field_77990_d.func_74764_b("missileFuel") && itemStack.field_77990_d.func_74760_g("missileFuel") == ItemMissile.getMaxFuelQuantity(itemStack);
		}
		return false;
	}

}
