// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraftforge.items.wrapper;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;

/** The slots a container opens on one side, as an item handler for pipes. */
public class SidedInvWrapper implements IItemHandler {
    private final WorldlyContainer inv;
    private final Direction side;

    public SidedInvWrapper(WorldlyContainer inv, Direction side) {
        this.inv = inv;
        this.side = side;
    }

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandler>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandler>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    public int getSlots() {
        return inv.m_7071_(side).length;
    }

    /**
     * The slot number indexes the array m_7071_(side) returns, so an index past its end throws
     * here in all three methods; Forge's wrapper answers such a slot with EMPTY, or with the stack
     * unchanged on insert.
     */
    public ItemStack getStackInSlot(int slot) {
        return inv.m_8020_(inv.m_7071_(side)[slot]);
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        int target = inv.m_7071_(side)[slot];
        ItemStack there = inv.m_8020_(target);
        if (stack.m_41619_() || !inv.m_7155_(target, stack, side) || !inv.m_7013_(target, stack)
                || !there.m_41619_() && !ItemStack.m_150942_(there, stack)) {
            return stack;
        }
        int limit = Math.min(inv.m_6893_(), stack.m_41741_()) - there.m_41613_();
        int moved = Math.min(limit, stack.m_41613_());
        if (moved <= 0) {
            return stack;
        }
        if (!simulate) {
            ItemStack put = stack.m_41777_();
            put.m_41764_(there.m_41613_() + moved);
            inv.m_6836_(target, put);
            inv.m_6596_();
        }
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(moved);
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int target = inv.m_7071_(side)[slot];
        ItemStack there = inv.m_8020_(target);
        if (amount <= 0 || there.m_41619_() || !inv.m_7157_(target, there, side)) {
            return ItemStack.f_41583_;
        }
        if (simulate) {
            ItemStack ret = there.m_41777_();
            ret.m_41764_(Math.min(amount, there.m_41613_()));
            return ret;
        }
        ItemStack ret = inv.m_7407_(target, Math.min(amount, there.m_41613_()));
        inv.m_6596_();
        return ret;
    }
}
