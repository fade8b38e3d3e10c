// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;

public interface Bucketable {
    void m_142278_(CompoundTag tag);

    void m_27497_(boolean fromBucket);
}
