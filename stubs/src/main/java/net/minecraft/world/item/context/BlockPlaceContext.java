// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    public final Level level;
    public final Player player;
    public final ItemStack stack;
    public final BlockPos pos;
    private final Direction looking;

    public BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos, Direction looking) {
        this.level = level;
        this.player = player;
        this.stack = stack;
        this.pos = pos;
        this.looking = looking;
    }

    public Direction m_8125_() {
        return looking;
    }
}
