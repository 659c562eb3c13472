/*
 * Defines the fixed material costs of vehicle blocks. buildRecipes puts one entry per vehicle into
 * a Guava ImmutableMap. Each key is the stack that BlockVehicle.create returns for a vehicle name,
 * and each value is a Recipe assembled from material stacks with a fresh Builder. Every one of the
 * eight entries requires id 4514, in counts from 80 to 384. The finished table is shared through
 * RECIPES.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import fr.zenvotec.ngvehicles.common.blocks.BlockVehicle;

import net.minecraft.item.ItemStack;

public class VehicleRecipes extends Recipes
{
	/**
	 * Built once at class initialization and shared by all callers.
	 */
	public static final VehicleRecipes RECIPES = new VehicleRecipes();
	
	/**
	 * Keys come from BlockVehicle.create, so entries are matched on whatever stack that call makes
	 * for each name. The name strings are passed exactly as written, spacing included.
	 */
	@Override
	protected ImmutableMap<ItemStack, Recipe> buildRecipes()
	{
		ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();
		Builder builder;
		
		// Tractor
		builder = new Builder();		
		builder.addMaterial(new ItemStack(4514, 384, 0));
		builder.addMaterial(new ItemStack(14235, 128, 0));
		builder.addMaterial(new ItemStack(14234, 64, 0));
		builder.addMaterial(new ItemStack(14231, 128, 0));
		builder.addMaterial(new ItemStack(14232, 160, 0));
		// Id 10150 appears three times here, with damage values 9, 11 and 8. Each damage value is
		// a separate material, so all three lines are needed rather than one combined count of
		// 384.
		builder.addMaterial(new ItemStack(10150, 128, 9));
		builder.addMaterial(new ItemStack(10150, 128, 11));		
		builder.addMaterial(new ItemStack(10150, 128, 8));
		builder.addMaterial(new ItemStack(4496, 64, 0));
		builder.addMaterial(new ItemStack(10117, 32, 0));
		builder.addMaterial(new ItemStack(318, 64, 0));
		builder.addMaterial(new ItemStack(289, 48, 0));
		builder.addMaterial(new ItemStack(348, 48, 0));
		builder.addMaterial(new ItemStack(334, 128, 0));
		mapBuilder.put(BlockVehicle.create("Tractor"), builder.build());
		
		// Fertilizer
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 96, 0));
		builder.addMaterial(new ItemStack(14235, 128, 0));
		builder.addMaterial(new ItemStack(14234, 48, 0));
		builder.addMaterial(new ItemStack(14236, 128, 0));
		builder.addMaterial(new ItemStack(14232, 128, 0));
		builder.addMaterial(new ItemStack(4496, 12, 0));
		// Damage value 15 selects one variant of id 351, and this entry requires 256 of it.
		builder.addMaterial(new ItemStack(351, 256, 15));
		builder.addMaterial(new ItemStack(158, 16, 0));
		mapBuilder.put(BlockVehicle.create("Fertilizer"), builder.build());		

		
		// GrainSilo
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 128, 0));
		builder.addMaterial(new ItemStack(14234, 32, 0));
		builder.addMaterial(new ItemStack(14231, 256, 0));
		builder.addMaterial(new ItemStack(4496, 12, 0));	
		builder.addMaterial(new ItemStack(54, 256, 0));
		mapBuilder.put(BlockVehicle.create("Grain Silo"), builder.build());
		
		// Harvester
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 140, 0));
		builder.addMaterial(new ItemStack(14235, 320, 0));
		builder.addMaterial(new ItemStack(14236, 128, 0));
		builder.addMaterial(new ItemStack(4496, 20, 0));	
		builder.addMaterial(new ItemStack(5400, 12, 0));
		mapBuilder.put(BlockVehicle.create("Harvester"), builder.build());
		
		// Plower
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 112, 0));
		builder.addMaterial(new ItemStack(14235, 192, 0));
		builder.addMaterial(new ItemStack(14234, 32, 0));
		builder.addMaterial(new ItemStack(14236, 64, 0));
		builder.addMaterial(new ItemStack(14232, 128, 0));
		builder.addMaterial(new ItemStack(4496, 8, 0));
		mapBuilder.put(BlockVehicle.create("Plower"), builder.build());
		
		// Seeder
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 160, 0));
		builder.addMaterial(new ItemStack(14235, 128, 0));
		builder.addMaterial(new ItemStack(14234, 128, 0));
		builder.addMaterial(new ItemStack(14232, 128, 0));
		builder.addMaterial(new ItemStack(4496, 10, 0));
		builder.addMaterial(new ItemStack(54, 128, 0));
		builder.addMaterial(new ItemStack(23, 64, 0));
		mapBuilder.put(BlockVehicle.create("Seeder"), builder.build());
		
		// Tank
		builder = new Builder();
		builder.addMaterial(new ItemStack(4514, 160, 0));
		builder.addMaterial(new ItemStack(14235, 64, 0));
		builder.addMaterial(new ItemStack(14234, 32, 0));
		builder.addMaterial(new ItemStack(4496, 6, 0));
		// This is the Tank's largest cost: 448 of 10117, fourteen times the 32 the Tractor takes.
		builder.addMaterial(new ItemStack(10117, 448, 0));	
		builder.addMaterial(new ItemStack(3578, 8, 0));
		mapBuilder.put(BlockVehicle.create("Tank"), builder.build());
		
		// Snow Harvester
		builder = new Builder();
		// Unlike the other seven vehicles, this one needs no 4496. It repeats 10150 with damage
		// values 10, 9 and 6.
		builder.addMaterial(new ItemStack(14233, 65, 0));
		builder.addMaterial(new ItemStack(14231, 50, 0));
		builder.addMaterial(new ItemStack(10150, 26, 10));
		builder.addMaterial(new ItemStack(10150, 30, 9));
		builder.addMaterial(new ItemStack(10150, 45, 6));
		builder.addMaterial(new ItemStack(4514, 80, 0));		
		mapBuilder.put(BlockVehicle.create("SnowHarvester"), builder.build());
		
		// build() throws IllegalArgumentException if two puts used equal keys, so a new vehicle
		// needs a name whose created stack differs from the existing ones.
		return mapBuilder.build();
	}

}
