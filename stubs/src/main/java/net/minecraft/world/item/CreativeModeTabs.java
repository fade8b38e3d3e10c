// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256791_ = ResourceKey.create("minecraft:functional_blocks");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = ResourceKey.create("minecraft:ingredients");

    /** The tabs the stand-in knows. */
    public static List<ResourceKey<CreativeModeTab>> tabs() {
        return List.of(f_256791_, INGREDIENTS);
    }
}
