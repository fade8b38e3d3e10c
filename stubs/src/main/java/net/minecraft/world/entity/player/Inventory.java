// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots: 0-8 the hotbar (0 is the main hand), 9-35 the rest. */
public class Inventory implements Container {
    public final Player f_35978_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /** Puts the stack onto equal stacks, then into the first empty slot; what is left stays in the stack. */
    public void add(ItemStack stack) {
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            ItemStack there = items.get(i);
            if (!there.m_41619_() && ItemStack.m_150942_(there, stack) && there.m_41613_() < there.m_41741_()) {
                int n = Math.min(stack.m_41613_(), there.m_41741_() - there.m_41613_());
                there.m_41769_(n);
                stack.m_41774_(n);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) {
                items.set(i, stack.split(stack.m_41613_()));
            }
        }
    }

    public int m_6643_() {
        return items.size();
    }

    public boolean m_7983_() {
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    public ItemStack m_7407_(int slot, int amount) {
        return ContainerHelper.m_18969_(items, slot, amount);
    }

    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(items, slot);
    }

    public void m_6836_(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public void m_6596_() {
    }

    public boolean m_6542_(Player player) {
        return true;
    }

    public void m_6211_() {
        items.clear();
    }
}
