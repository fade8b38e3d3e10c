// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container f_40218_;
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public void m_40234_(ItemStack newStack, ItemStack oldStack) {
        int n = oldStack.m_41613_() - newStack.m_41613_();
        if (n > 0) {
            m_7169_(oldStack, n);
        }
    }

    protected void m_7169_(ItemStack stack, int count) {
    }

    protected void m_5845_(ItemStack stack) {
    }

    public void m_142406_(Player player, ItemStack stack) {
        m_6654_();
    }

    public boolean m_5857_(ItemStack stack) {
        return true;
    }

    public ItemStack m_7993_() {
        return f_40218_.m_8020_(slot);
    }

    public boolean m_6657_() {
        return !m_7993_().m_41619_();
    }

    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    public void m_6654_() {
        f_40218_.m_6596_();
    }

    public int getMaxStackSize() {
        return f_40218_.m_6893_();
    }

    public int m_5866_(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.m_41741_());
    }

    public ItemStack m_6201_(int amount) {
        return f_40218_.m_7407_(slot, amount);
    }
}
