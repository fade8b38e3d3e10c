// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.contains("CustomName")) {
            // Reads the name as plain text, unlike the game, which parses this tag as JSON text.
            name = Component.m_237113_(tag.getString("CustomName"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (name != null) {
            tag.putString("CustomName", name.getString());
        }
    }

    public void m_58638_(Component name) {
        this.name = name;
    }

    public boolean m_8077_() {
        return name != null;
    }

    @Nullable
    public Component m_7770_() {
        return name;
    }

    public Component getDisplayName() {
        return name != null ? name : m_6820_();
    }

    protected abstract Component m_6820_();

    protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // No lock check here, unlike the game, which returns null when the container's lock
        // refuses the player.
        return m_6555_(id, inventory);
    }
}
