// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    RecipeType<?> m_6671_();

    NonNullList<Ingredient> m_7527_();

    ItemStack m_8043_(RegistryAccess registryAccess);
}
