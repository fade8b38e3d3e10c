// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class EntityType<T extends Entity> {
    public static final EntityType<AbstractFish> f_20516_ = new EntityType<>("pufferfish");
    public static final EntityType<AbstractFish> f_20519_ = new EntityType<>("salmon");
    public static final EntityType<AbstractFish> f_20556_ = new EntityType<>("cod");
    public static final EntityType<AbstractFish> f_20489_ = new EntityType<>("tropical_fish");
    public static final EntityType<AbstractFish> f_147039_ = new EntityType<>("axolotl");
    public static final EntityType<AbstractFish> f_217013_ = new EntityType<>("tadpole");

    private final String name;

    private EntityType(String name) {
        this.name = name;
    }

    /** Spawns a mob of this type on the block, as a spawn egg or a bucket would. */
    @Nullable
    public T m_20592_(ServerLevel level, @Nullable ItemStack stack, @Nullable Player player, BlockPos pos,
            MobSpawnType spawnType, boolean alignPosition, boolean invertY) {
        @SuppressWarnings("unchecked")
        T entity = (T) new AbstractFish(name, level, new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5));
        level.addFreshEntity(entity);
        return entity;
    }
}
