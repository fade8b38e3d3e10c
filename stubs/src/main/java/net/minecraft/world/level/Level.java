// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Blocks, block entities and entities by position; sounds, particles, blocks set, entities spawned and
 * explosions are counted in happenings, which the launcher prints and clears.
 */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("minecraft:overworld");

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT }

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final Map<String, Integer> happenings = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide, RandomSource random) {
        this.f_46443_ = clientSide;
        this.f_46441_ = random;
    }

    public void record(String what) {
        happenings.merge(what, 1, Integer::sum);
    }

    public abstract MinecraftServer m_7654_();

    public abstract RegistryAccess m_9598_();

    /** The positions that hold a block other than air. */
    public List<BlockPos> positions() {
        return new ArrayList<>(blocks.keySet());
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** Stores the state, lets the old block react, then keeps or makes the block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.m_60713_(Blocks.AIR)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be != null) {
                be.setBlockState(state);
            } else if ((be = entityBlock.m_142194_(pos, state)) != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
        }
        record("block " + state.m_60734_());
        return true;
    }

    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockPos pos, BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(pos, be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.setRemoved();
        }
    }

    public boolean m_46859_(BlockPos pos) {
        return getBlockState(pos).m_60713_(Blocks.AIR);
    }

    /** Tells comparators next to pos; the stand-in has none, the signal is read on demand. */
    public void m_46717_(BlockPos pos, Block block) {
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound);
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        record("sound " + sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        record("sound " + sound);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        record("particle " + particle);
    }

    /** Recorded with its power and interaction; the stand-in destroys no blocks. A null interaction fails, as the game's switch on it does. */
    public void m_254849_(@Nullable Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        record("explosion " + power + " " + interaction.name());
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
        record("entity " + entity.getName());
    }

    public void spawnItem(BlockPos pos, ItemStack stack) {
        addFreshEntity(new ItemEntity(this, Vec3.m_82512_(pos), stack));
    }
}
