// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A kind of block entity; the blocks make theirs through newBlockEntity, so the type keeps nothing. */
public class BlockEntityType<T extends BlockEntity> {

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>();
        }

        /** The data fixer type is not used by the stand-in. */
        public BlockEntityType<T> m_58966_(Object dataType) {
            return new BlockEntityType<>();
        }
    }
}
