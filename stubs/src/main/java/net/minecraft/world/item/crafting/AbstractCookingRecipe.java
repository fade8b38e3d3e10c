// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** A smelting or blasting recipe: one ingredient, a result and the experience it gives. */
public class AbstractCookingRecipe implements Recipe<Container> {
    private final RecipeType<?> type;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;

    public AbstractCookingRecipe(RecipeType<?> type, Ingredient ingredient, ItemStack result, float experience) {
        this.type = type;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
    }

    public RecipeType<?> m_6671_() {
        return type;
    }

    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.create();
        list.add(ingredient);
        return list;
    }

    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    public float m_43750_() {
        return experience;
    }
}
