// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = reg("air");
    public static final Block f_50083_ = reg("fire");

    private static Block reg(String name) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", name), new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
