// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;

public interface StackedContentsCompatible {
    void m_5809_(StackedContents contents);
}
