// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Every mob that lives in a bucket: the fish, the axolotl and the tadpole. */
public class AbstractFish extends LivingEntity implements Bucketable {
    public boolean fromBucket;
    public CompoundTag bucketTag = new CompoundTag();

    public AbstractFish(String name, Level level, Vec3 pos) {
        super(name, level, pos);
    }

    public void m_142278_(CompoundTag tag) {
        bucketTag = tag.copy();
    }

    public void m_27497_(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }
}
