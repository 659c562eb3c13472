/*
 * Defines a fixed table of special item recipes. buildRecipes fills a Guava ImmutableMap builder
 * with one entry per output stack, and each value comes from a fresh Builder that collects
 * material stacks through addMaterial and then build. Stacks are written as numeric id, count and
 * damage value. Three entries are upgrades whose cost includes the output of the entry just before
 * them, so that item has to be obtained first. One shared instance of the table is held in
 * RECIPES.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.ItemStack;

public class SpecialItemsRecipes extends Recipes
{
	/**
	 * Created once when the class is initialized, and shared by every caller instead of building
	 * another table.
	 */
	public static final SpecialItemsRecipes RECIPES = new SpecialItemsRecipes();

	/**
	 * Entries keep the order in which they are put, because an ImmutableMap iterates in insertion
	 * order.
	 */
	@Override
	protected ImmutableMap<ItemStack, Recipe> buildRecipes() 
	{
		ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();
		// Reassigned for each entry, so every Recipe gets a material list that holds only the
		// lines written for it.
		Builder builder;	

		builder = new Builder();
		builder.addMaterial(new ItemStack(5106, 16, 0));
		builder.addMaterial(new ItemStack(10154, 4, 0));
		builder.addMaterial(new ItemStack(14239, 64, 0));
		// The third argument is a damage value, so this material is the damage-2 variant of id
		// 10161, not its damage-0 variant.
		builder.addMaterial(new ItemStack(10161, 32, 2));
		builder.addMaterial(new ItemStack(5094, 24, 0));
		// This last material is what sets the three base tiers apart: 14232 here, then 14231 and
		// 14233 in the next two base entries.
		builder.addMaterial(new ItemStack(14232, 128, 0));
		mapBuilder.put(new ItemStack(2268, 1, 0), builder.build());
		
		// Upgrade of the previous item, which is part of the cost
		builder = new Builder();
		// The upgrade roughly halves the base cost. 10154 drops from 4 to 2, 14239 from 64 to 32,
		// 10161 from 32 to 16, 5094 from 24 to 12 and 14232 from 128 to 64. 5106 x16 is swapped
		// for 5093 x2, and one of the base item is added.
		builder.addMaterial(new ItemStack(2268, 1, 0));
		builder.addMaterial(new ItemStack(5093, 2, 0));
		builder.addMaterial(new ItemStack(10154, 2, 0));
		builder.addMaterial(new ItemStack(14239, 32, 0));
		builder.addMaterial(new ItemStack(10161, 16, 2));
		builder.addMaterial(new ItemStack(5094, 12, 0));
		builder.addMaterial(new ItemStack(14232, 64, 0));
		mapBuilder.put(new ItemStack(2269, 1, 0), builder.build());

		builder = new Builder();
		builder.addMaterial(new ItemStack(5106, 16, 0));
		builder.addMaterial(new ItemStack(10154, 4, 0));
		builder.addMaterial(new ItemStack(14239, 64, 0));
		builder.addMaterial(new ItemStack(10161, 32, 2));
		builder.addMaterial(new ItemStack(5094, 24, 0));
		builder.addMaterial(new ItemStack(14231, 128, 0));
		mapBuilder.put(new ItemStack(2270, 1, 0), builder.build());
		
		// Upgrade of the previous item, which is part of the cost
		builder = new Builder();
		builder.addMaterial(new ItemStack(2270, 1, 0));
		builder.addMaterial(new ItemStack(5093, 2, 0));
		builder.addMaterial(new ItemStack(10154, 2, 0));
		builder.addMaterial(new ItemStack(14239, 32, 0));
		builder.addMaterial(new ItemStack(10161, 16, 2));
		builder.addMaterial(new ItemStack(5094, 12, 0));
		builder.addMaterial(new ItemStack(14231, 64, 0));
		mapBuilder.put(new ItemStack(2271, 1, 0), builder.build());
		
		builder = new Builder();
		builder.addMaterial(new ItemStack(5106, 16, 0));
		builder.addMaterial(new ItemStack(10154, 4, 0));
		builder.addMaterial(new ItemStack(14239, 64, 0));
		builder.addMaterial(new ItemStack(10161, 32, 2));
		builder.addMaterial(new ItemStack(5094, 24, 0));
		builder.addMaterial(new ItemStack(14233, 128, 0));
		// This tier adds a second 128-count material, and its upgrade halves that one to 64 like
		// the others.
		builder.addMaterial(new ItemStack(4513, 128, 0));
		mapBuilder.put(new ItemStack(2272, 1, 0), builder.build());
		
		// Upgrade of the previous item, which is part of the cost
		builder = new Builder();
		builder.addMaterial(new ItemStack(2272, 1, 0));
		builder.addMaterial(new ItemStack(5093, 2, 0));
		builder.addMaterial(new ItemStack(10154, 2, 0));
		builder.addMaterial(new ItemStack(14239, 32, 0));
		builder.addMaterial(new ItemStack(10161, 16, 2));
		builder.addMaterial(new ItemStack(5094, 12, 0));
		builder.addMaterial(new ItemStack(14233, 64, 0));
		builder.addMaterial(new ItemStack(4513, 64, 0));
		mapBuilder.put(new ItemStack(2273, 1, 0), builder.build());
		
		builder = new Builder();
		builder.addMaterial(new ItemStack(341,128,0));
		builder.addMaterial(new ItemStack(4601,32,0));
		// Damage value 5 selects this variant of 10150; a stack of the same id with another damage
		// value counts as a different material.
		builder.addMaterial(new ItemStack(10150,128,5));
		builder.addMaterial(new ItemStack(265,32,0));
		builder.addMaterial(new ItemStack(4514,32,0));
		mapBuilder.put(new ItemStack(809, 1, 0), builder.build());
		
		builder = new Builder();
		// The four entries from here on use the same nine material ids in the same order and
		// differ only in counts. For example, 4499 goes 3, 2, 1, 1 and 406 goes 100, 100, 150,
		// 120, while 4310 stays at 18 in each.
		builder.addMaterial(new ItemStack(4499, 3, 0));
		builder.addMaterial(new ItemStack(2586, 5, 0));
		builder.addMaterial(new ItemStack(406, 100, 0));
		builder.addMaterial(new ItemStack(2528, 5, 0));
		builder.addMaterial(new ItemStack(2546, 10, 0));
		builder.addMaterial(new ItemStack(2529, 35, 0));
		builder.addMaterial(new ItemStack(4310, 18, 0));
		builder.addMaterial(new ItemStack(2752, 40, 0));
		builder.addMaterial(new ItemStack(5106, 3, 0));
		mapBuilder.put(new ItemStack(2530, 1, 0), builder.build());
		
		builder = new Builder();
		builder.addMaterial(new ItemStack(4499, 2, 0));
		builder.addMaterial(new ItemStack(2586, 4, 0));
		builder.addMaterial(new ItemStack(406, 100, 0));
		builder.addMaterial(new ItemStack(2528, 3, 0));
		builder.addMaterial(new ItemStack(2546, 8, 0));
		builder.addMaterial(new ItemStack(2529, 25, 0));
		builder.addMaterial(new ItemStack(4310, 18, 0));
		builder.addMaterial(new ItemStack(2752, 50, 0));
		builder.addMaterial(new ItemStack(5106, 1, 0));
		mapBuilder.put(new ItemStack(2531, 1, 0), builder.build());
		
		builder = new Builder();
		builder.addMaterial(new ItemStack(4499, 1, 0));
		builder.addMaterial(new ItemStack(2586, 2, 0));
		builder.addMaterial(new ItemStack(406, 150, 0));
		builder.addMaterial(new ItemStack(2528, 3, 0));
		builder.addMaterial(new ItemStack(2546, 7, 0));
		builder.addMaterial(new ItemStack(2529, 25, 0));
		builder.addMaterial(new ItemStack(4310, 18, 0));
		builder.addMaterial(new ItemStack(2752, 20, 0));
		builder.addMaterial(new ItemStack(5106, 2, 0));
		mapBuilder.put(new ItemStack(2532, 1, 0), builder.build());
		
		builder = new Builder();
		builder.addMaterial(new ItemStack(4499, 1, 0));
		builder.addMaterial(new ItemStack(2586, 1, 0));
		builder.addMaterial(new ItemStack(406, 120, 0));
		builder.addMaterial(new ItemStack(2528, 1, 0));
		builder.addMaterial(new ItemStack(2546, 3, 0));
		builder.addMaterial(new ItemStack(2529, 15, 0));
		builder.addMaterial(new ItemStack(4310, 18, 0));
		builder.addMaterial(new ItemStack(2752, 10, 0));
		builder.addMaterial(new ItemStack(5106, 1, 0));
		mapBuilder.put(new ItemStack(2533, 1, 0), builder.build());
		
		// Guava's build() throws IllegalArgumentException if two puts used equal keys; the
		// returned table cannot be changed, so callers cannot add or remove recipes through it.
		return  mapBuilder.build();
	}

}
