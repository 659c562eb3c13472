/*
 * Base item for the mod's tools: prefixes the name with "ngvehicles.", puts it in the vehicles
 * creative tab, limits stacks to one and registers it.
 */
package fr.zenvotec.ngvehicles.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import fr.zenvotec.ngvehicles.NGVehicles;

import net.minecraft.item.Item;

public class ItemTool extends Item
{
	public ItemTool(int id, String name)
	{
		super(id);
		name = "ngvehicles."+name;
		this.func_77655_b(name);
		this.func_77637_a(NGVehicles.vehiclesTab);
		this.func_77625_d(1);
		GameRegistry.registerItem(this, name);
	}
}
