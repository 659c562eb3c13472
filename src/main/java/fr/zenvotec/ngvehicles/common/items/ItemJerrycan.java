/*
 * Defines a single-stack tool holding up to 30 fuel as the int "fuel" in its NBT, filled by using
 * it on a GCFuelPumpBlockEntity. The inventory tick and the use handler both create a missing tag
 * with zero fuel and a cooldown 300000 ms ahead. The tooltip reads both values.
 */
package fr.zenvotec.ngvehicles.common.items;

import fr.zenvotec.server.block.entity.GCFuelPumpBlockEntity;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class ItemJerrycan extends ItemTool
{ 
	private final static int JERRYCAN_CAPACITY = 30; // litre.

	public ItemJerrycan(int id, String name) 
	{
		super(id, name);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
	{

		if (stack.func_77942_o() && stack.field_77990_d.func_74764_b("fuel"))
		{
			// Zero fuel shows as Empty.
			list.add("Capacity : "+(stack.field_77990_d.func_74762_e("fuel") > 0 ? stack.field_77990_d.func_74762_e("fuel")+"L" : "Empty"));
			// Remaining milliseconds are divided down to whole seconds, so 90500 ms left shows
			// "90s"; a passed cooldown shows Ready.
			list.add("Cooldown : "+(stack.field_77990_d.func_74763_f("cooldownTime") - System.currentTimeMillis() < 0 ? "Ready" : ((stack.field_77990_d.func_74763_f("cooldownTime") - System.currentTimeMillis())/1000)+"s"));
		}
	}

	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isCurrentItem)
	{
		if (!stack.func_77942_o())
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("fuel", 0);
			stack.field_77990_d.func_74772_a("cooldownTime", System.currentTimeMillis()+(5*60*1000));
		}
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Covers a use before the first inventory tick has created the tag.
		if (!stack.func_77942_o())
		{
			stack.field_77990_d = new NBTTagCompound();
			stack.field_77990_d.func_74768_a("fuel", 0);
			stack.field_77990_d.func_74772_a("cooldownTime", System.currentTimeMillis()+(5*60*1000));
		}
		if (stack.field_77990_d.func_74762_e("fuel") < JERRYCAN_CAPACITY)
		{
			TileEntity tile = world.func_72796_p(x, y, z);
			if (tile instanceof GCFuelPumpBlockEntity)
			{
				GCFuelPumpBlockEntity pump = (GCFuelPumpBlockEntity) tile;

				// Filling is all or nothing: a can holding 12 needs 18 from the pump, and if the
				// pump stores less, nothing moves and the use returns false.
				int toGive = JERRYCAN_CAPACITY - stack.field_77990_d.func_74762_e("fuel");
				if (pump.storedFuel >= toGive)
				{
					pump.storedFuel -= toGive;
					stack.field_77990_d.func_74768_a("fuel", stack.field_77990_d.func_74762_e("fuel") + toGive);
					return true;
				}

			}
		}
		return false;
	}

}
