// Stand-in (stubs/): plain replacement for Forge's mod config holder, not the real Forge.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class ModConfig {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER;

        /** "common", "client" or "server". */
        public String extension() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public Type getType() {
        return type;
    }

    /** {@code <modid>-<type>.toml}. */
    public String getFileName() {
        return modId + "-" + type.extension() + ".toml";
    }

    /**
     * Stand-in extra: loads (or creates) dir/getFileName() with autosave, hands it to the spec,
     * then posts ModConfigEvent.Loading on the mod bus.
     */
    public void load(Path dir, IEventBus modBus) {
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(getFileName()).toFile())
                .sync()
                .autosave()
                .writingMode(WritingMode.REPLACE)
                .build();
        file.load();
        spec.setConfig(file);
        modBus.post(new ModConfigEvent.Loading(this));
    }
}
