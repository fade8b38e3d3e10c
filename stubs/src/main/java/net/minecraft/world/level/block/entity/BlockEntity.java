// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    protected boolean f_58859_;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    public BlockState m_58900_() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        blockState = state;
    }

    public void setLevel(Level level) {
        f_58857_ = level;
    }

    public boolean isRemoved() {
        return f_58859_;
    }

    /** Marks the block entity removed and invalidates its capabilities. */
    public void setRemoved() {
        f_58859_ = true;
        invalidateCaps();
    }

    public void m_142466_(CompoundTag tag) {
    }

    protected void m_183515_(CompoundTag tag) {
    }

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    public void m_6596_() {
        if (f_58857_ != null) {
            m_155232_(f_58857_, f_58858_, blockState);
        }
    }

    /** Marks the chunk changed and tells comparators nearby. */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) {
        level.m_46717_(pos, state.m_60734_());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction side) {
        // Always empty here, unlike Forge, where the base class also offers capabilities attached
        // through events.
        return LazyOptional.empty();
    }

    /**
     * Does nothing here, while Forge's invalidates the attached capabilities.
     */
    public void invalidateCaps() {
    }

    public void reviveCaps() {
    }
}
