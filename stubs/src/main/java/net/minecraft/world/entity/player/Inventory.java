// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/** The player's 36 slots: 0-8 the hotbar (0 is the main hand), 9-35 the rest. */
public class Inventory extends SimpleContainer {
    public final Player f_35978_;

    public Inventory(Player player) {
        super(36);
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
}
