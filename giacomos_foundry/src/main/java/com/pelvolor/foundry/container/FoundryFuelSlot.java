/*
 * A slot whose stack test accepts whatever the owning FoundryMenu reports as fuel, plus stacks
 * matched by isBucket. Stacks matched by isBucket are limited to 1 per slot, and all others keep
 * the limit Slot gives them.
 */
package com.pelvolor.foundry.container;

import com.pelvolor.foundry.menu.FoundryMenu;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FoundryFuelSlot extends Slot {

    private final FoundryMenu menu;

    public FoundryFuelSlot(FoundryMenu foundryMenu, Container container, int slot, int x, int y) {
        super(container, slot, x, y);

        menu = foundryMenu;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return menu.isFuel(stack) || isBucket(stack);
    }

    @Override
    public int m_5866_(ItemStack stack) {
        return isBucket(stack) ? 1 : super.m_5866_(stack);
    }

    /**
     * Matches only stacks of Items.f_42446_.
     */
    public static boolean isBucket(ItemStack stack) {
        return stack.m_150930_(Items.f_42446_);
    }
}
