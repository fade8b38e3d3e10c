// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_ = 8;
    protected int titleLabelY = 6;
    protected final T f_97732_;
    protected final Component playerInventoryTitle;
    @Nullable
    protected Slot f_97734_;
    protected int f_97735_;
    protected int f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.playerInventoryTitle = Component.m_237115_("container.inventory");
    }

    @Override
    protected void m_7856_() {
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    /** The background, then each slot's stack (noting the slot under the mouse), then the labels. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = f_97735_ + slot.x;
            int y = f_97736_ + slot.y;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                f_97734_ = slot;
            }
            if (slot.m_6657_()) {
                graphics.renderItem(slot.m_7993_(), x, y);
            }
        }
        // Labels are drawn straight from render here, so unlike the game there is no separate
        // label method for a subclass to override.
        graphics.drawString(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + titleLabelY);
        // The inventory label uses a fixed x of 8 and y of image height minus 94; the game reads
        // both from fields that a subclass can change.
        graphics.drawString(f_96547_, playerInventoryTitle, f_97735_ + 8, f_97736_ + f_97727_ - 94);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97732_.m_142621_().m_41619_() && f_97734_ != null && f_97734_.m_6657_()) {
            ItemStack stack = f_97734_.m_7993_();
            graphics.m_280677_(f_96547_, m_280553_(stack), stack.m_150921_(), mouseX, mouseY);
        }
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected List<Component> m_280553_(ItemStack stack) {
        return getTooltipFromItem(minecraft, stack);
    }
}
