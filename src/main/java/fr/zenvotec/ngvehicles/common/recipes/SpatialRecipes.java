/*
 * Defines a second, smaller recipe table in the same format, mapping each output stack to the
 * input stacks listed for it and sharing it through a singleton. The first three entries form a
 * tree: the output with id 5109 is an input to the next two entries, and their outputs, ids 5108
 * and 5110, are both inputs to the entry keyed by id 10162.
 */
package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableMap;

import net.minecraft.item.ItemStack;

public class SpatialRecipes extends Recipes {
    /**
     * Single shared instance created at class initialisation, in the same way as in the other
     * recipe table.
     */
    public static final SpatialRecipes RECIPES = new SpatialRecipes();
    
    
    
    @Override
    protected ImmutableMap<ItemStack, Recipe> buildRecipes() {
        ImmutableMap.Builder<ItemStack, Recipe> mapBuilder = ImmutableMap.builder();
        // The first Builder is used directly for the first entry; each later entry assigns a new
        // one.
        Builder builder = new Builder();
        builder.addMaterial(new ItemStack(5095, 8, 0));
        builder.addMaterial(new ItemStack(14232, 256, 0));
        builder.addMaterial(new ItemStack(14235, 256, 0));
        mapBuilder.put(new ItemStack(5109, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(5109, 1, 0));
        builder.addMaterial(new ItemStack(5097, 1, 0));
        // Counts of 576 and 448 go far beyond a 64-item stack; the constructor keeps them as
        // given.
        builder.addMaterial(new ItemStack(14234, 576, 0));
        builder.addMaterial(new ItemStack(289, 448, 0));
        builder.addMaterial(new ItemStack(5099, 4, 0));
        mapBuilder.put(new ItemStack(5108, 1, 0), builder.build());
    
        builder = new Builder();
        builder.addMaterial(new ItemStack(5109, 1, 0));
        builder.addMaterial(new ItemStack(5097, 1, 0));
        builder.addMaterial(new ItemStack(5093, 1, 0));
        builder.addMaterial(new ItemStack(14234, 576, 0));
        builder.addMaterial(new ItemStack(289, 384, 0));
        mapBuilder.put(new ItemStack(5110, 1, 0), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(2535, 1, 8));
        builder.addMaterial(new ItemStack(5108, 1, 0));
        builder.addMaterial(new ItemStack(5110, 1, 0));
        builder.addMaterial(new ItemStack(5096, 2, 0));
        builder.addMaterial(new ItemStack(14236, 64, 0));
        builder.addMaterial(new ItemStack(5099, 8, 0));
        builder.addMaterial(new ItemStack(5095, 20, 0));
        builder.addMaterial(new ItemStack(5092, 10, 0));
        // Id 3356 is required with metadata 0 and with metadata 4 as two separate materials of 12
        // each.
        builder.addMaterial(new ItemStack(3356, 12, 0));
        builder.addMaterial(new ItemStack(3356, 12, 4));
        builder.addMaterial(new ItemStack(3360, 4, 0));
        builder.addMaterial(new ItemStack(3361, 6, 0));
        builder.addMaterial(new ItemStack(3364, 4, 0));
        builder.addMaterial(new ItemStack(3357, 6, 0));
        builder.addMaterial(new ItemStack(3662, 8, 0));
        builder.addMaterial(new ItemStack(3574, 10, 0));
        builder.addMaterial(new ItemStack(14229, 32, 0));
        builder.addMaterial(new ItemStack(14230, 20, 0));
        builder.addMaterial(new ItemStack(5106, 16, 0));
        builder.addMaterial(new ItemStack(3379, 16, 15));
        builder.addMaterial(new ItemStack(10150, 50, 1));
        // Needs 21 materials, including both intermediate outputs above, so it depends on all
        // three preceding entries.
        mapBuilder.put(new ItemStack(10162, 1, 0), builder.build());
        
        builder = new Builder();
        builder.addMaterial(new ItemStack(4496, 80, 0));
        builder.addMaterial(new ItemStack(14234, 50, 0));
        builder.addMaterial(new ItemStack(10150, 70, 9));
        builder.addMaterial(new ItemStack(14230, 61, 0));
        builder.addMaterial(new ItemStack(5092, 2, 0));
        builder.addMaterial(new ItemStack(10110, 29, 1));
        builder.addMaterial(new ItemStack(5099, 8, 0));
        builder.addMaterial(new ItemStack(5097, 1, 0));
        builder.addMaterial(new ItemStack(5096, 2, 0));
        builder.addMaterial(new ItemStack(5107, 4, 0));
        builder.addMaterial(new ItemStack(5095, 2, 0));
        builder.addMaterial(new ItemStack(4513, 2, 0));
        builder.addMaterial(new ItemStack(3846, 5, 0));
        builder.addMaterial(new ItemStack(4501, 2, 0));
        builder.addMaterial(new ItemStack(4516, 2, 4));
        // None of this entry's 15 materials is an output of this table, so it stands apart from
        // the chain above.
        mapBuilder.put(new ItemStack(4515, 1, 0), builder.build());
        
        return mapBuilder.build();
    }
}
