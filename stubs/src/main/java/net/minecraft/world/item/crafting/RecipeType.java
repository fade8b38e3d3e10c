// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.crafting;

public class RecipeType<T extends Recipe<?>> {
    public static final RecipeType<Recipe<?>> CRAFTING = new RecipeType<>("crafting");
    public static final RecipeType<AbstractCookingRecipe> f_44108_ = new RecipeType<>("smelting");
    public static final RecipeType<AbstractCookingRecipe> f_44109_ = new RecipeType<>("blasting");

    private final String name;

    private RecipeType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
