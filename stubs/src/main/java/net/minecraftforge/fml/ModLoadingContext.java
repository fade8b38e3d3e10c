// Stand-in (stubs/): plain replacement for Forge's mod loading context, not the real Forge.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private final List<ModConfig> configs = new ArrayList<>();
    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, getActiveNamespace()));
    }

    /** Stand-in extra: the launcher names the mod whose code runs now. */
    public void setActiveModId(String id) {
        this.activeModId = id;
    }

    /** The active mod id, or "minecraft" when none is set. */
    public String getActiveNamespace() {
        return activeModId == null ? "minecraft" : activeModId;
    }

    /** Stand-in extra: every config registered so far, in order. */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }
}
