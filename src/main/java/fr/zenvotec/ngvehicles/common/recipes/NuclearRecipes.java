/*
 * Builds a fixed table that maps each output stack to the list of input stacks needed to make it,
 * reached through a shared singleton instance. buildRecipes fills every entry the same way: a
 * fresh Builder collects material stacks in order, build() turns them into a Recipe, and that
 * Recipe is put into an ImmutableMap.Builder under an output stack whose count is one. Several
 * outputs come back as inputs of other entries, so the table also encodes multi-step chains. The
 * returned ImmutableMap cannot be changed afterwards, so any change to the recipe set has to be
 * made in this method.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.ItemStack;

/**
 * Declares no state of its own apart from the singleton; the recipe data defined here lives
 * entirely in the buildRecipes override of the Recipes base class.
 */
public class NuclearRecipes extends Recipes {
    /**
     * Single instance created when the class is initialised, so callers can share one table
     * through this field rather than creating new instances.
     */
    public static final NuclearRecipes RECIPES = new NuclearRecipes();
    
    /**
     * Creates new ItemStack and Recipe objects on every call and keeps nothing between calls, so
     * each call yields a separate but identical map.
     */
    @Override
    protected ImmutableMap<ItemStack, Recipe> buildRecipes() {
        // Guava's builder keeps insertion order, so iterating the finished map visits recipes in
        // the order they are put below; its build() throws IllegalArgumentException if two keys
        // are equal under equals.
        ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();
        Builder builder = new Builder();
        
        // Every entry begins by assigning a new Builder to the same variable, so no entry depends
        // on clearing the materials of the one before it.
        builder = new Builder();
        // Each ItemStack takes a numeric item id, a count and a damage (metadata) value in that
        // order; here the requirement is 76 units of id 3578 with metadata 0.
        builder.addMaterial(new ItemStack(3578, 76, 0));
        builder.addMaterial(new ItemStack(2523, 130, 0));
        builder.addMaterial(new ItemStack(10160, 7, 0));
        builder.addMaterial(new ItemStack(4500, 4, 0));
        builder.addMaterial(new ItemStack(2525, 3, 0));
        builder.addMaterial(new ItemStack(351, 100, 1));
        builder.addMaterial(new ItemStack(5099, 4, 0));
        builder.addMaterial(new ItemStack(14228, 32, 0));
        builder.addMaterial(new ItemStack(5093, 2, 0));
        builder.addMaterial(new ItemStack(318, 120, 0));
        // The metadata 8 variant of id 3390 is also required by four other entries, with counts
        // 28, 26, 63 and 60, so a change to that variant reaches all of them.
        builder.addMaterial(new ItemStack(3390, 10, 8));
        // Id 3693 keys a second entry below with metadata 12, so entries that share an id are told
        // apart only by the third constructor argument.
        mapBuilder.put(new ItemStack(3693, 1, 8), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(2523, 32, 0));
        builder.addMaterial(new ItemStack(2536, 10, 0));
        // Id 351 is listed twice in this entry, with metadata 14 and 1, as two separate materials
        // of 80 and 110 units.
        builder.addMaterial(new ItemStack(351, 80, 14));
        builder.addMaterial(new ItemStack(10150, 220, 9));
        builder.addMaterial(new ItemStack(351, 110, 1));
        builder.addMaterial(new ItemStack(5093, 4, 0));
        builder.addMaterial(new ItemStack(318, 70, 0));
        builder.addMaterial(new ItemStack(3660, 20, 0));
        builder.addMaterial(new ItemStack(14228, 69, 0));
        builder.addMaterial(new ItemStack(3390, 28, 8));
        // Id 10150 is likewise listed twice here, metadata 9 with 220 units and metadata 6 with
        // 150 units.
        builder.addMaterial(new ItemStack(10150, 150, 6));
        builder.addMaterial(new ItemStack(10160, 5, 0));
        builder.addMaterial(new ItemStack(2525, 3, 0));
        builder.addMaterial(new ItemStack(2516, 1, 1));
        builder.addMaterial(new ItemStack(14233, 80, 0));
        mapBuilder.put(new ItemStack(3693, 1, 12), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(4498, 100, 0));
        builder.addMaterial(new ItemStack(10150, 130, 6));
        builder.addMaterial(new ItemStack(3390, 26, 8));
        builder.addMaterial(new ItemStack(10160, 29, 0));
        builder.addMaterial(new ItemStack(351, 126, 4));
        // A count of 200 is far above the usual 64-item stack limit; the constructor stores it as
        // given, and counts later in the table go as high as 400.
        builder.addMaterial(new ItemStack(20, 200, 0));
        builder.addMaterial(new ItemStack(2536, 120, 0));
        builder.addMaterial(new ItemStack(5092, 3, 0));
        builder.addMaterial(new ItemStack(14229, 86, 0));
        builder.addMaterial(new ItemStack(10161, 12, 6));
        builder.addMaterial(new ItemStack(356, 128, 0));
        builder.addMaterial(new ItemStack(5093, 5, 0));
        builder.addMaterial(new ItemStack(2517, 2, 1));
        // Id 3694 keys four entries in this table, with metadata 0, 4, 8 and 12 in order of
        // appearance.
        mapBuilder.put(new ItemStack(3694, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(351, 90, 10));
        builder.addMaterial(new ItemStack(388, 57, 0));
        builder.addMaterial(new ItemStack(2525, 40, 0));
        builder.addMaterial(new ItemStack(2518, 1, 1));
        builder.addMaterial(new ItemStack(10161, 24, 6));
        builder.addMaterial(new ItemStack(14230, 64, 0));
        builder.addMaterial(new ItemStack(14229, 18, 0));
        builder.addMaterial(new ItemStack(10150, 140, 8));
        builder.addMaterial(new ItemStack(2536, 60, 0));
        builder.addMaterial(new ItemStack(10117, 100, 0));
        builder.addMaterial(new ItemStack(4530, 2, 0));
        builder.addMaterial(new ItemStack(356, 64, 0));
        builder.addMaterial(new ItemStack(4496, 64, 0));
        builder.addMaterial(new ItemStack(5093, 3, 0));
        builder.addMaterial(new ItemStack(10160, 15, 0));
        mapBuilder.put(new ItemStack(3694, 1, 4), builder.build());
    
        builder = new Builder();
        // Opens four entries of the same shape whose outputs are consecutive ids 2579 to 2582:
        // each takes a large count of id 4514 (300, 320, 220 and 120), exactly one of ids 10146 to
        // 10149 in matching order, and some of id 2523 (23, 33, 13 and 13); only the first two
        // also need id 2514.
        builder.addMaterial(new ItemStack(4514, 300, 0));
        builder.addMaterial(new ItemStack(10146, 1, 0));
        builder.addMaterial(new ItemStack(2514, 2, 0));
        builder.addMaterial(new ItemStack(2523, 23, 0));
        mapBuilder.put(new ItemStack(2579, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(4514, 320, 0));
        builder.addMaterial(new ItemStack(10147, 1, 0));
        builder.addMaterial(new ItemStack(2514, 5, 0));
        builder.addMaterial(new ItemStack(2523, 33, 0));
        // Differs from the previous entry in counts and in taking id 10147 instead of 10146.
        mapBuilder.put(new ItemStack(2580, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(4514, 220, 0));
        builder.addMaterial(new ItemStack(10148, 1, 0));
        builder.addMaterial(new ItemStack(2523, 13, 0));
        mapBuilder.put(new ItemStack(2581, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(4514, 120, 0));
        builder.addMaterial(new ItemStack(10149, 1, 0));
        builder.addMaterial(new ItemStack(2523, 13, 0));
        mapBuilder.put(new ItemStack(2582, 1, 0), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(5096, 2, 0));
        builder.addMaterial(new ItemStack(3652, 2, 0));
        builder.addMaterial(new ItemStack(3427, 17, 0));
        builder.addMaterial(new ItemStack(2515, 28, 0));
        builder.addMaterial(new ItemStack(14230, 48, 0));
        builder.addMaterial(new ItemStack(3598, 1, 0));
        builder.addMaterial(new ItemStack(5092, 2, 0));
        builder.addMaterial(new ItemStack(2587, 2, 0));
        builder.addMaterial(new ItemStack(4530, 2, 0));
        builder.addMaterial(new ItemStack(14231, 140, 0));
        builder.addMaterial(new ItemStack(14227, 54, 0));
        builder.addMaterial(new ItemStack(2525, 60, 0));
        builder.addMaterial(new ItemStack(14228, 120, 0));
        builder.addMaterial(new ItemStack(2583, 3, 0));
        // Asks for exactly one of id 2535 with metadata 5; the two final entries use the same id
        // with count one but metadata 10 and 11.
        builder.addMaterial(new ItemStack(2535, 1, 5));
        // Needs two of the stack produced by the entry keyed by id 2578 with metadata 0 further
        // down, so making this output means running that recipe twice first.
        builder.addMaterial(new ItemStack(2578, 2, 0));
        builder.addMaterial(new ItemStack(2584, 29, 0));
        builder.addMaterial(new ItemStack(14236, 62, 0));
        builder.addMaterial(new ItemStack(4496, 12, 0));
        builder.addMaterial(new ItemStack(10110, 7, 1));
        builder.addMaterial(new ItemStack(2536, 250, 0));
        mapBuilder.put(new ItemStack(3694, 1, 8), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(4496, 130, 0));
        builder.addMaterial(new ItemStack(351, 150, 2));
        builder.addMaterial(new ItemStack(351, 110, 10));
        builder.addMaterial(new ItemStack(3390, 63, 8));
        builder.addMaterial(new ItemStack(133, 53, 0));
        // Id 2520 with metadata 1 and with metadata 0 are separate materials, one unit and 22
        // units; the same pairing recurs in two later entries.
        builder.addMaterial(new ItemStack(2520, 1, 1));
        builder.addMaterial(new ItemStack(2520, 22, 0));
        builder.addMaterial(new ItemStack(2518, 32, 0));
        // This output, id 3429 with metadata 0, is the first material of both entries keyed by id
        // 3697 at the end of the table.
        mapBuilder.put(new ItemStack(3429, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(10150, 121, 6));
        builder.addMaterial(new ItemStack(14236, 150, 0));
        builder.addMaterial(new ItemStack(3427, 12, 0));
        builder.addMaterial(new ItemStack(14233, 320, 0));
        builder.addMaterial(new ItemStack(2546, 7, 0));
        builder.addMaterial(new ItemStack(10161, 15, 6));
        builder.addMaterial(new ItemStack(2536, 120, 0));
        builder.addMaterial(new ItemStack(10150, 200, 9));
        builder.addMaterial(new ItemStack(54, 62, 0));
        mapBuilder.put(new ItemStack(3695, 1, 4), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(14232, 200, 0));
        builder.addMaterial(new ItemStack(10161, 100, 6));
        builder.addMaterial(new ItemStack(3390, 60, 8));
        builder.addMaterial(new ItemStack(4501, 1, 0));
        builder.addMaterial(new ItemStack(14230, 54, 0));
        builder.addMaterial(new ItemStack(5099, 5, 0));
        builder.addMaterial(new ItemStack(3363, 22, 8));
        builder.addMaterial(new ItemStack(5107, 2, 0));
        builder.addMaterial(new ItemStack(2521, 8, 0));
        builder.addMaterial(new ItemStack(10160, 9, 0));
        builder.addMaterial(new ItemStack(2536, 110, 0));
        builder.addMaterial(new ItemStack(2525, 35, 0));
        builder.addMaterial(new ItemStack(14231, 34, 0));
        builder.addMaterial(new ItemStack(5096, 1, 0));
        builder.addMaterial(new ItemStack(3427, 17, 0));
        mapBuilder.put(new ItemStack(3695, 1, 8), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(14227, 100, 0));
        builder.addMaterial(new ItemStack(5099, 4, 0));
        builder.addMaterial(new ItemStack(3427, 6, 0));
        builder.addMaterial(new ItemStack(5093, 4, 0));
        builder.addMaterial(new ItemStack(10110, 21, 1));
        builder.addMaterial(new ItemStack(2528, 7, 0));
        builder.addMaterial(new ItemStack(10128, 120, 0));
        builder.addMaterial(new ItemStack(3364, 18, 12));
        builder.addMaterial(new ItemStack(5107, 1, 0));
        builder.addMaterial(new ItemStack(5092, 1, 0));
        builder.addMaterial(new ItemStack(3372, 2, 11));
        builder.addMaterial(new ItemStack(10150, 18, 7));
        builder.addMaterial(new ItemStack(14235, 122, 0));
        builder.addMaterial(new ItemStack(10161, 112, 6));
        builder.addMaterial(new ItemStack(2525, 34, 0));
        builder.addMaterial(new ItemStack(10160, 14, 0));
        builder.addMaterial(new ItemStack(2536, 62, 0));
        // The fourth entry keyed by id 3694, with metadata 12.
        mapBuilder.put(new ItemStack(3694, 1, 12), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(10118, 90, 0));
        builder.addMaterial(new ItemStack(3364, 16, 8));
        builder.addMaterial(new ItemStack(10161, 63, 5));
        builder.addMaterial(new ItemStack(2536, 180, 0));
        builder.addMaterial(new ItemStack(10120, 137, 0));
        builder.addMaterial(new ItemStack(5099, 8, 0));
        builder.addMaterial(new ItemStack(10119, 35, 0));
        builder.addMaterial(new ItemStack(5107, 2, 0));
        // Id 10150 is required here in three metadata variants, 10, 9 and 8, with counts 120, 300
        // and 300, for 720 units of that id in all.
        builder.addMaterial(new ItemStack(10150, 120, 10));
        builder.addMaterial(new ItemStack(10150, 300, 9));
        builder.addMaterial(new ItemStack(10150, 300, 8));
        builder.addMaterial(new ItemStack(10160, 6, 0));
        builder.addMaterial(new ItemStack(2525, 55, 0));
        builder.addMaterial(new ItemStack(2528, 29, 0));
        mapBuilder.put(new ItemStack(3696, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(3430, 16, 0));
        builder.addMaterial(new ItemStack(3356, 64, 4));
        builder.addMaterial(new ItemStack(5096, 1, 0));
        builder.addMaterial(new ItemStack(3427, 16, 0));
        builder.addMaterial(new ItemStack(14230, 20, 0));
        builder.addMaterial(new ItemStack(14232, 200, 0));
        builder.addMaterial(new ItemStack(5093, 2, 0));
        builder.addMaterial(new ItemStack(2528, 4, 0));
        builder.addMaterial(new ItemStack(2536, 200, 0));
        builder.addMaterial(new ItemStack(5098, 1, 0));
        builder.addMaterial(new ItemStack(5094, 1, 0));
        builder.addMaterial(new ItemStack(5091, 1, 0));
        builder.addMaterial(new ItemStack(4498, 110, 0));
        builder.addMaterial(new ItemStack(10128, 50, 0));
        builder.addMaterial(new ItemStack(2525, 44, 0));
        builder.addMaterial(new ItemStack(10161, 57, 6));
        mapBuilder.put(new ItemStack(3695, 1, 0), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(2528, 7, 0));
        builder.addMaterial(new ItemStack(2546, 10, 0));
        builder.addMaterial(new ItemStack(14234, 80, 0));
        builder.addMaterial(new ItemStack(10150, 110, 9));
        builder.addMaterial(new ItemStack(10161, 30, 5));
        builder.addMaterial(new ItemStack(14230, 120, 0));
        builder.addMaterial(new ItemStack(2520, 1, 1));
        builder.addMaterial(new ItemStack(2520, 10, 0));
        builder.addMaterial(new ItemStack(57, 52, 0));
        builder.addMaterial(new ItemStack(10161, 5, 6));
        // Start of a three-step chain: this output, id 2578 with metadata 0, is the first material
        // of the next entry, whose metadata 1 output is in turn the first material of the entry
        // after it, which yields metadata 2.
        mapBuilder.put(new ItemStack(2578, 1, 0), builder.build());
    
        builder = new Builder();
        // Consumes one unit of the previous entry's output, so each step of the chain keeps id
        // 2578 and raises only the metadata.
        builder.addMaterial(new ItemStack(2578, 1, 0));
        builder.addMaterial(new ItemStack(2546, 4, 0));
        builder.addMaterial(new ItemStack(10150, 55, 10));
        builder.addMaterial(new ItemStack(10150, 30, 6));
        builder.addMaterial(new ItemStack(10161, 22, 5));
        builder.addMaterial(new ItemStack(14236, 120, 0));
        builder.addMaterial(new ItemStack(14231, 36, 0));
        mapBuilder.put(new ItemStack(2578, 1, 1), builder.build());
    
        builder = new Builder();
        // Takes the metadata 1 result of the previous step; its own result, metadata 2, is the
        // last link of the chain.
        builder.addMaterial(new ItemStack(2578, 1, 1));
        builder.addMaterial(new ItemStack(2546, 6, 0));
        builder.addMaterial(new ItemStack(1552, 1, 10));
        builder.addMaterial(new ItemStack(351, 30, 80));
        builder.addMaterial(new ItemStack(2520, 5, 1));
        builder.addMaterial(new ItemStack(2520, 10, 0));
        builder.addMaterial(new ItemStack(5260, 6, 0));
        builder.addMaterial(new ItemStack(6260, 8, 0));
        builder.addMaterial(new ItemStack(5106, 2, 0));
        mapBuilder.put(new ItemStack(2578, 1, 2), builder.build());
        
        builder = new Builder();
        // Begins with one unit of the id 3429 output defined earlier, as does the next entry; the
        // two entries list 23 materials each and differ in counts plus one material apiece, id
        // 3847 only here and id 14234 only in the next.
        builder.addMaterial(new ItemStack(3429, 1, 0));
        builder.addMaterial(new ItemStack(2583, 5, 0));
        builder.addMaterial(new ItemStack(2587, 4, 0));
        builder.addMaterial(new ItemStack(14230, 50, 0));
        builder.addMaterial(new ItemStack(4501, 1, 0));
        builder.addMaterial(new ItemStack(2520, 15, 1));
        builder.addMaterial(new ItemStack(2584, 88, 0));
        builder.addMaterial(new ItemStack(14236, 210, 0));
        builder.addMaterial(new ItemStack(5099, 9, 0));
        builder.addMaterial(new ItemStack(5107, 4, 0));
        builder.addMaterial(new ItemStack(4496, 50, 0));
        builder.addMaterial(new ItemStack(3847, 1, 0));
        builder.addMaterial(new ItemStack(10161, 60, 5));
        builder.addMaterial(new ItemStack(5096, 2, 0));
        builder.addMaterial(new ItemStack(2586, 32, 0));
        builder.addMaterial(new ItemStack(5106, 21, 0));
        builder.addMaterial(new ItemStack(3846, 3, 0));
        builder.addMaterial(new ItemStack(5093, 5, 0));
        builder.addMaterial(new ItemStack(2536, 400, 0));
        builder.addMaterial(new ItemStack(3432, 34, 0));
        builder.addMaterial(new ItemStack(3427, 35, 0));
        builder.addMaterial(new ItemStack(563, 100, 0));
        // The single id 2535 stack uses metadata 10 here and metadata 11 in the next entry.
        builder.addMaterial(new ItemStack(2535, 1, 10));
        mapBuilder.put(new ItemStack(3697, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(3429, 1, 0));
        builder.addMaterial(new ItemStack(2583, 10, 0));
        builder.addMaterial(new ItemStack(2587, 2, 0));
        builder.addMaterial(new ItemStack(14230, 50, 0));
        builder.addMaterial(new ItemStack(4501, 1, 0));
        builder.addMaterial(new ItemStack(2520, 10, 1));
        builder.addMaterial(new ItemStack(2584, 85, 0));
        builder.addMaterial(new ItemStack(14236, 210, 0));
        builder.addMaterial(new ItemStack(5099, 12, 0));
        builder.addMaterial(new ItemStack(5107, 3, 0));
        builder.addMaterial(new ItemStack(4496, 80, 0));
        builder.addMaterial(new ItemStack(10161, 200, 5));
        builder.addMaterial(new ItemStack(5096, 1, 0));
        builder.addMaterial(new ItemStack(2586, 22, 0));
        builder.addMaterial(new ItemStack(5106, 18, 0));
        builder.addMaterial(new ItemStack(3846, 2, 0));
        builder.addMaterial(new ItemStack(5093, 3, 0));
        builder.addMaterial(new ItemStack(2536, 150, 0));
        builder.addMaterial(new ItemStack(3432, 10, 0));
        builder.addMaterial(new ItemStack(3427, 35, 0));
        builder.addMaterial(new ItemStack(563, 31, 0));
        builder.addMaterial(new ItemStack(14234, 150, 0));
        builder.addMaterial(new ItemStack(2535, 1, 11));
        // Second entry keyed by id 3697, with metadata 4; the first used metadata 0.
        mapBuilder.put(new ItemStack(3697, 1, 4), builder.build());
        
        // Freezes the collected entries into an immutable map; a key that is equal under equals to
        // an earlier one makes this call throw.
        return mapBuilder.build();
    }
}
