// Stand-in (stubs/): plain replacement for Forge's game paths, not the real Forge.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    /** The working directory. */
    GAMEDIR,
    /** GAMEDIR/config, created when missing. */
    CONFIGDIR;

    public Path get() {
        Path game = Paths.get("").toAbsolutePath();
        if (this == GAMEDIR) {
            return game;
        }
        Path dir = game.resolve("config");
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }
}
