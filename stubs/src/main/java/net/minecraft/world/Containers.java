// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    /** Spills every stack as an item entity, splitting it off so the slot is left empty. */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            if (!container.m_8020_(i).m_41619_()) {
                level.spawnItem(pos, container.m_8020_(i).split(container.m_8020_(i).m_41613_()));
            }
        }
    }
}
