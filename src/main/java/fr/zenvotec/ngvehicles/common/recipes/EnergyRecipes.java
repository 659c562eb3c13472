/*
 * Builds a fixed table of four recipes, each mapping an output ItemStack to the Recipe that lists
 * its input materials. For each recipe, material stacks are added to a fresh Builder and
 * builder.build() is stored under the output stack in an ImmutableMap builder. The finished map is
 * returned from buildRecipes, which overrides the Recipes parent.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.ItemStack;

public class EnergyRecipes extends Recipes
{
    /**
     * Created once when the class initializes and shared through this public constant.
     */
    public static final EnergyRecipes RECIPES = new EnergyRecipes();

    @Override
    protected ImmutableMap<ItemStack, Recipe> buildRecipes()
    {
        ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();

        Builder builder = new Builder();

        // Each ItemStack argument is an id, a stack size and a damage value, so this material is
        // 10 items of id 10123 with damage 0.
        builder.addMaterial(new ItemStack(10123, 10, 0));
        builder.addMaterial(new ItemStack(2536, 10, 0));
        builder.addMaterial(new ItemStack(10150, 43, 9));
        builder.addMaterial(new ItemStack(2843, 64, 4));

        // ImmutableMap.Builder.build throws IllegalArgumentException if two outputs put into this
        // map are equal keys, so each output stack must be distinct.
        mapBuilder.put(new ItemStack(3433, 1, 0), builder.build());


        // A new Builder keeps the materials that follow out of the recipe just stored.
        builder = new Builder();


        builder.addMaterial(new ItemStack(2528, 13, 0));
        builder.addMaterial(new ItemStack(2536, 48, 0));
        builder.addMaterial(new ItemStack(10128, 90, 0));
        builder.addMaterial(new ItemStack(3364, 35, 12));
        builder.addMaterial(new ItemStack(3432, 9, 0));

        // Shares id 3696 with the third recipe's output and differs only in damage, 8 versus 12.
        mapBuilder.put(new ItemStack(3696, 1, 8), builder.build());



        builder = new Builder();



        builder.addMaterial(new ItemStack(3692, 2, 0));
        builder.addMaterial(new ItemStack(10150, 60, 8));
        builder.addMaterial(new ItemStack(10150, 70, 9));
        builder.addMaterial(new ItemStack(10110, 8, 1));
        builder.addMaterial(new ItemStack(14235, 90, 0));
        builder.addMaterial(new ItemStack(10128, 30, 0));
        builder.addMaterial(new ItemStack(4510, 50, 2));
        // Id 4510 is listed three times, with damage 2, 0 and 8, and each is added as its own
        // material entry.
        builder.addMaterial(new ItemStack(4510, 60, 0));
        builder.addMaterial(new ItemStack(4510, 50, 8));
        builder.addMaterial(new ItemStack(3652, 1, 0));
        builder.addMaterial(new ItemStack(10123, 40, 0));
        builder.addMaterial(new ItemStack(2583, 2, 0));
        builder.addMaterial(new ItemStack(2587, 1, 0));
        builder.addMaterial(new ItemStack(2535, 1, 7));

        mapBuilder.put(new ItemStack(3696, 1, 12), builder.build());



        builder = new Builder();


        builder.addMaterial(new ItemStack(57, 400, 0));
        builder.addMaterial(new ItemStack(5056, 11, 0));
        builder.addMaterial(new ItemStack(2535, 1, 6));
        builder.addMaterial(new ItemStack(3364, 7, 12));
        builder.addMaterial(new ItemStack(2528, 1, 0));
        builder.addMaterial(new ItemStack(3432, 6, 0));
        builder.addMaterial(new ItemStack(3662, 7, 0));
        builder.addMaterial(new ItemStack(3663, 10, 0));
        builder.addMaterial(new ItemStack(351, 60, 4));
        builder.addMaterial(new ItemStack(5266, 60, 0));
        builder.addMaterial(new ItemStack(2587, 1, 0));

        mapBuilder.put(new ItemStack(3435, 1, 0), builder.build());

        // The returned ImmutableMap keeps insertion order, so iterating it yields the recipes in
        // the order they were put here.
        return mapBuilder.build();
    }
}
