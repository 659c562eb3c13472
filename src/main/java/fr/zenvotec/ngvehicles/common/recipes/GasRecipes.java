/*
 * Builds a fixed table of five recipes, each mapping an output ItemStack to the Recipe that lists
 * its input materials. For each recipe, materials are added to a Builder one ItemStack at a time
 * (id, stack size, damage), and builder.build() is stored under the output stack. The ImmutableMap
 * builder collects every recipe, and the finished map is returned from buildRecipes, which
 * overrides the Recipes parent. The outputs reuse ids across recipes and tell them apart by damage
 * value.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.ItemStack;

public class GasRecipes extends Recipes
{
    /**
     * Created once when the class initializes and shared through this public constant.
     */
    public static final GasRecipes RECIPES = new GasRecipes();

    @Override
    protected ImmutableMap<ItemStack, Recipe> buildRecipes()
    {
        ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();

        Builder builder = new Builder();


        // Each recipe starts from a new Builder so its materials are not mixed with those of any
        // other recipe.
        builder = new Builder();

        // Id 10150 appears twice in this recipe, with damage 8 and 6, and each stack is a separate
        // material entry rather than being merged.
        builder.addMaterial(new ItemStack(10150, 98, 8));
        builder.addMaterial(new ItemStack(3372, 58, 11));
        builder.addMaterial(new ItemStack(10117, 100, 0));
        builder.addMaterial(new ItemStack(10150, 127, 6));
        builder.addMaterial(new ItemStack(5095, 2, 0));
        builder.addMaterial(new ItemStack(14228, 24, 0));
        // Three stacks of id 351 follow with damage 7, 0 and 6 and sizes 64, 64 and 20; they stay
        // three separate entries.
        builder.addMaterial(new ItemStack(351, 64, 7));
        builder.addMaterial(new ItemStack(351, 64, 0));
        builder.addMaterial(new ItemStack(351, 20, 6));
        builder.addMaterial(new ItemStack(2536, 16, 0));
        builder.addMaterial(new ItemStack(2521, 4, 0));
        builder.addMaterial(new ItemStack(2528, 7, 0));
        builder.addMaterial(new ItemStack(10128, 12, 0));
        builder.addMaterial(new ItemStack(14235, 102, 0));
        builder.addMaterial(new ItemStack(10150, 80, 11));
        builder.addMaterial(new ItemStack(10161, 10, 6));
        builder.addMaterial(new ItemStack(2546, 2, 0));
        builder.addMaterial(new ItemStack(385, 20, 0));
        builder.addMaterial(new ItemStack(3364, 4, 12));
        builder.addMaterial(new ItemStack(3379, 3, 15));
        builder.addMaterial(new ItemStack(5107, 2, 0));
        builder.addMaterial(new ItemStack(5106, 7, 0));

        // The output is one item of id 3693 with damage 4; the Recipe built so far is stored under
        // this key.
        mapBuilder.put(new ItemStack(3693, 1, 4), builder.build());



        builder = new Builder();



        builder.addMaterial(new ItemStack(3426, 62, 0));
        builder.addMaterial(new ItemStack(5107, 1, 0));
        builder.addMaterial(new ItemStack(10150, 120, 6));
        builder.addMaterial(new ItemStack(10150, 4, 9));
        builder.addMaterial(new ItemStack(10110, 16, 0));
        builder.addMaterial(new ItemStack(4510, 22, 2));
        builder.addMaterial(new ItemStack(10128, 22, 0));
        builder.addMaterial(new ItemStack(5266, 52, 0));
        // The stack size is passed as given, here 128, with no clamping in this code.
        builder.addMaterial(new ItemStack(173, 128, 0));
        builder.addMaterial(new ItemStack(5093, 3, 0));
        builder.addMaterial(new ItemStack(10150, 120, 11));
        builder.addMaterial(new ItemStack(14235, 126, 0));
        builder.addMaterial(new ItemStack(14233, 43, 0));
        builder.addMaterial(new ItemStack(14236, 70, 0));

        // Outputs of id 3692 appear three times, with damage 12, 8 and 0;
        // ImmutableMap.Builder.build throws IllegalArgumentException if any two keys are equal.
        mapBuilder.put(new ItemStack(3692, 1, 12), builder.build());




        builder = new Builder();

        // Damage 100 is passed straight to the ItemStack constructor like any other damage value.
        builder.addMaterial(new ItemStack(2514, 10, 100));
        builder.addMaterial(new ItemStack(69, 5, 0));
        builder.addMaterial(new ItemStack(14233, 48, 0));
        builder.addMaterial(new ItemStack(351, 2, 2));
        builder.addMaterial(new ItemStack(10110, 10, 1));
        builder.addMaterial(new ItemStack(351, 10, 1));
        builder.addMaterial(new ItemStack(148, 7, 0));
        builder.addMaterial(new ItemStack(10150, 200, 8));
        builder.addMaterial(new ItemStack(10150, 100, 7));
        builder.addMaterial(new ItemStack(14229, 4, 0));
        builder.addMaterial(new ItemStack(10161, 20, 5));
        builder.addMaterial(new ItemStack(5106, 5, 0));

        // Stored under id 3692 with damage 8, next to the damage 12 output above.
        mapBuilder.put(new ItemStack(3692, 1, 8), builder.build());



        builder = new Builder();


        builder.addMaterial(new ItemStack(10150, 100, 6));
        builder.addMaterial(new ItemStack(5107, 2, 0));
        builder.addMaterial(new ItemStack(10150, 128, 9));
        builder.addMaterial(new ItemStack(10110, 30, 1));
        builder.addMaterial(new ItemStack(3846, 1, 0));
        builder.addMaterial(new ItemStack(10128, 21, 0));
        builder.addMaterial(new ItemStack(2514, 3, 0));
        builder.addMaterial(new ItemStack(10160, 16, 0));
        builder.addMaterial(new ItemStack(4510, 32, 2));
        // The same id and size (14233, 43) also appear in the second recipe, but each recipe gets
        // its own ItemStack instance.
        builder.addMaterial(new ItemStack(14233, 43, 0));
        builder.addMaterial(new ItemStack(2845, 13, 1));
        builder.addMaterial(new ItemStack(3426, 60, 0));
        builder.addMaterial(new ItemStack(5106, 5, 0));

        // Stored under id 3692 with damage 0, the third output to share that id.
        mapBuilder.put(new ItemStack(3692, 1, 0), builder.build());



        builder = new Builder();


        builder.addMaterial(new ItemStack(351, 5, 10));
        builder.addMaterial(new ItemStack(2843, 42, 6));
        builder.addMaterial(new ItemStack(10150, 55, 9));
        builder.addMaterial(new ItemStack(2525, 20, 0));
        builder.addMaterial(new ItemStack(10161, 24, 6));
        builder.addMaterial(new ItemStack(14234, 35, 0));
        builder.addMaterial(new ItemStack(331, 34, 0));
        builder.addMaterial(new ItemStack(2536, 21, 0));
        builder.addMaterial(new ItemStack(10110, 6, 1));
        // Repeats a material from the first recipe (id 10150, 80 items, damage 11) as a fresh
        // ItemStack.
        builder.addMaterial(new ItemStack(10150, 80, 11));
        builder.addMaterial(new ItemStack(14235, 40, 0));
        builder.addMaterial(new ItemStack(5099, 2, 0));
        builder.addMaterial(new ItemStack(2845, 20, 1));
        builder.addMaterial(new ItemStack(2546, 24, 0));
        builder.addMaterial(new ItemStack(10160, 17, 0));
        builder.addMaterial(new ItemStack(5107, 2, 0));
        builder.addMaterial(new ItemStack(5106, 10, 0));

        // Id 3696 with damage 4 is a key in this map only, apart from the EnergyRecipes map, which
        // uses the same id with damage 8 and 12.
        mapBuilder.put(new ItemStack(3696, 1, 4), builder.build());


        // The returned map keeps insertion order: the five recipes come out in the order they were
        // put.
        return mapBuilder.build();
    }
}
