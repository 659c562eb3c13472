package fr.zenvotec.ngvehicles.common.recipes;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * One set of workstation recipes, keyed by the stack each recipe gives. The map is built on first
 * use, once every block and item is registered, and then kept: screens hold on to its key stacks
 * and look recipes up by those very objects.
 */
public abstract class Recipes {

    private ImmutableMap<ItemStack, Recipe> recipes;

    protected abstract ImmutableMap<ItemStack, Recipe> buildRecipes();

    // The client screen and the integrated server share these instances.
    public synchronized ImmutableMap<ItemStack, Recipe> getRecipes() {
        if (recipes == null)
            recipes = buildRecipes();
        return recipes;
    }

    public Recipe getRecipe(ItemStack output) {
        return getRecipes().get(output);
    }

    /**
     * The materials of one recipe, in the order they were added. Amounts are totals and may exceed
     * a stack.
     */
    public static class Recipe {

        private final ImmutableList<ItemStack> materials;

        public Recipe(ImmutableList<ItemStack> materials) {
            this.materials = materials;
        }

        public ImmutableList<ItemStack> getMaterials() {
            return materials;
        }
    }

    /**
     * Each material added stays a separate entry, even when the same item comes twice.
     */
    public static class Builder {

        private final List<ItemStack> materials = new ArrayList<ItemStack>();

        public Builder addMaterial(ItemStack stack) {
            materials.add(stack);
            return this;
        }

        public Recipe build() {
            return new Recipe(ImmutableList.copyOf(materials));
        }
    }
}
