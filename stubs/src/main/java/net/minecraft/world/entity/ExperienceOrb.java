// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(ServerLevel level, Vec3 pos, int value) {
        super("experience_orb", level, pos);
        this.value = value;
    }

    /** Spawns an orb worth the amount, when there is any. */
    public static void m_147082_(ServerLevel level, Vec3 pos, int amount) {
        if (amount > 0) {
            level.addFreshEntity(new ExperienceOrb(level, pos, amount));
        }
    }
}
