// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/** One world, the overworld, with a seeded random source. */
public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final RecipeManager recipeManager;
    private final ServerLevel overworld;
    private int tickCount;

    public MinecraftServer(RecipeManager recipeManager, long seed) {
        this.recipeManager = recipeManager;
        this.overworld = new ServerLevel(this, RandomSource.create(seed));
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return key == Level.f_46428_ ? overworld : null;
    }

    public RecipeManager m_129894_() {
        return recipeManager;
    }

    public int m_129921_() {
        return tickCount;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public void tick() {
        tickCount++;
        overworld.tickBlockEntities();
    }
}
