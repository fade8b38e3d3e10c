// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** Turns a horizontal direction by this rotation; up and down stay. */
    public Direction m_55954_(Direction d) {
        for (int i = 0; i < ordinal(); i++) {
            d = d.getClockWise();
        }
        return d;
    }
}
