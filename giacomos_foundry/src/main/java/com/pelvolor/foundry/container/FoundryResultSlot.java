/*
 * A slot that counts the items taken from it in removeCount and hands that count to the stack's
 * m_41678_ call on each take. It also notifies a furnace-type container for server players and
 * fires Forge's player-smelted event. Its stack test defers to FoundryRecipes.isRecyclable.
 */
package com.pelvolor.foundry.container;

import com.pelvolor.foundry.recipe.FoundryRecipes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.event.ForgeEventFactory;

public class FoundryResultSlot extends Slot {

    private final Player player;
    /**
     * Added to by m_6201_ and m_7169_, then used and reset to 0 by m_5845_.
     */
    private int removeCount;

    public FoundryResultSlot(Player player, Container container, int slot, int x, int y) {
        super(container, slot, x, y);

        this.player = player;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return FoundryRecipes.isRecyclable(stack);
    }

    @Override
    public ItemStack m_6201_(int count) {
        if (m_6657_())
            removeCount += Math.min(count, m_7993_().m_41613_());

        return super.m_6201_(count);
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        // Runs before super, so the accumulated removeCount is used before the default handling.
        m_5845_(stack);
        super.m_142406_(player, stack);
    }

    protected void m_7169_(ItemStack stack, int count) {
        removeCount += count;

        m_5845_(stack);
    }

    protected void m_5845_(ItemStack stack) {
        stack.m_41678_(player.m_9236_(), player, removeCount);

        if (player instanceof ServerPlayer && f_40218_ instanceof AbstractFurnaceBlockEntity) {
            ((AbstractFurnaceBlockEntity) f_40218_).m_155003_((ServerPlayer) player);
        }

        removeCount = 0;
        ForgeEventFactory.firePlayerSmeltedEvent(player, stack);
    }
}
