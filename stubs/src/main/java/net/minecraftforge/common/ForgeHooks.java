// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraftforge.common;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

public class ForgeHooks {
    /** The ticks the stack's item burns as fuel; 0 for an empty stack or an item that does not burn. */
    public static int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) {
        return stack.m_41619_() ? 0 : stack.m_41720_().getBurnTime();
    }
}
