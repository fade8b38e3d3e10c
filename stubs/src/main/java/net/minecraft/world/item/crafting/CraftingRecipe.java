// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A shaped or shapeless crafting recipe: its ingredients and its result. */
public class CraftingRecipe implements Recipe<Container> {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public CraftingRecipe(NonNullList<Ingredient> ingredients, ItemStack result) {
        this.ingredients = ingredients;
        this.result = result;
    }

    public RecipeType<?> m_6671_() {
        return RecipeType.CRAFTING;
    }

    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }
}
