/*
 * Backs the foundry's screen on both sides: the three foundry slots and the player's 36 inventory
 * slots go on one index line. The synced data array feeds the lit, flame and arrow getters. On the
 * server the block entity passes its own container and data; on the client a blank three-slot
 * container and data array of the same sizes are built and filled by sync. m_7648_ moves a clicked
 * stack between the two groups of slots. Where a player item goes depends on whether it melts,
 * burns or neither.
 */
package com.pelvolor.foundry.menu;

import com.pelvolor.foundry.FoundryMod;
import com.pelvolor.foundry.block.entity.FoundryBlockEntity;
import com.pelvolor.foundry.container.FoundryFuelSlot;
import com.pelvolor.foundry.container.FoundryResultSlot;
import com.pelvolor.foundry.recipe.FoundryRecipes;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class FoundryMenu extends AbstractContainerMenu {

    private final Container container;
    private final ContainerData data;

    // client side: a plain container and data, filled by the server's sync
    public FoundryMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(3), new SimpleContainerData(FoundryBlockEntity.NUM_DATA_VALUES));
    }

    public FoundryMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(FoundryMod.MENU_TYPE.get(), id);
        // The counts 3 and NUM_DATA_VALUES are the same ones the client constructor sizes its
        // container and data with, so both sides agree on slot and data indices.
        m_38869_(container, 3);
        m_38886_(data, FoundryBlockEntity.NUM_DATA_VALUES);
        this.container = container;
        this.data = data;

        // 0 input, 1 fuel, 2 result
        this.m_38897_(new Slot(container, FoundryBlockEntity.SLOT_INPUT, 46, 17));
        this.m_38897_(new FoundryFuelSlot(this, container, FoundryBlockEntity.SLOT_FUEL, 46, 53));
        this.m_38897_(new FoundryResultSlot(inventory.f_35978_, container, FoundryBlockEntity.SLOT_RESULT, 116, 35));

        // player inventory: 3..29
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9..35 fill three rows of nine; for example row 1, col 2 takes
                // inventory slot 2 + 9 + 9 = 20 and is drawn at x 8 + 36 = 44, y 84 + 18 = 102.
                this.m_38897_(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // hotbar: 30..38
        for (int col = 0; col < 9; ++col) {
            // The first nine inventory indices sit in one row at y 142, below the three rows
            // above.
            this.m_38897_(new Slot(inventory, col, 8 + col * 18, 142));
        }

        this.m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        // The open check is left to the foundry's container.
        return this.container.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Stays empty unless a stack is found in the slot, so an empty or missing slot moves
        // nothing and returns the empty stack.
        ItemStack copy = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            // Taken before any move so the count can be compared afterwards and the original
            // returned.
            copy = stack.m_41777_();
            if (index == FoundryBlockEntity.SLOT_RESULT) {
                // result to the player's slots
                if (!this.m_38903_(stack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(stack, copy);
            } else if (index != FoundryBlockEntity.SLOT_FUEL && index != FoundryBlockEntity.SLOT_INPUT) {
                // from the player's slots
                if (FoundryRecipes.getFoundryRecipe(stack) != null) {
                    if (!this.m_38903_(stack, 0, 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (this.isFuel(stack) || FoundryFuelSlot.isBucket(stack)) {
                    if (!this.m_38903_(stack, 1, 2, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= 3 && index < 30) {
                    if (!this.m_38903_(stack, 30, 39, false)) {
                        return ItemStack.f_41583_;
                    }
                } else if (index >= 30 && index < 39 && !this.m_38903_(stack, 3, 30, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 3, 39, false)) {
                // input or fuel to the player's slots
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count against the copy means nothing moved, so the caller gets the
            // empty stack and stops.
            if (stack.m_41613_() == copy.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
        }

        // Returns the slot's stack as it was before the move.
        return copy;
    }

    public boolean isFuel(ItemStack stack) {
        // Uses the block entity's rule so the menu and the block agree on what counts as fuel.
        return FoundryBlockEntity.isFuel(stack);
    }

    public boolean isLit() {
        // Lit while the synced lit time is above zero.
        return this.data.m_6413_(FoundryBlockEntity.DATA_LIT_TIME) > 0;
    }

    // flame height 0..12
    public int getLitProgress() {
        // For example a lit time of 800 with a duration of 1600 gives 800 * 12 / 1600 = 6 rows.
        int duration = this.data.m_6413_(FoundryBlockEntity.DATA_LIT_DURATION);
        if (duration == 0) {
            duration = FoundryBlockEntity.BURN_TIME_STANDARD;
        }

        // A reloaded foundry has no duration yet, so the height is held to the flame's 12 rows.
        return Math.min(12, this.data.m_6413_(FoundryBlockEntity.DATA_LIT_TIME) * 12 / duration);
    }

    // arrow width 0..24
    public int getBurnProgress() {
        int progress = this.data.m_6413_(FoundryBlockEntity.DATA_COOKING_PROGRESS);
        int total = this.data.m_6413_(FoundryBlockEntity.DATA_COOKING_TOTAL_TIME);
        // Integer division truncates; for example progress 100 of a total 200 gives 100 * 24 / 200
        // = 12 pixels. A zero total or progress draws nothing, which also avoids dividing by zero.
        return total != 0 && progress != 0 ? progress * 24 / total : 0;
    }
}
