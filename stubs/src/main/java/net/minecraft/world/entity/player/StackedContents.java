// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Counts of the items at hand, for the recipe book. */
public class StackedContents {
    private final Map<Item, Integer> contents = new HashMap<>();

    public void m_36491_(ItemStack stack) {
        if (!stack.m_41619_()) {
            contents.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
        }
    }
}
