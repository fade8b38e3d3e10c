package com.pelvolor.foundry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * A game directory of its own in which scripts are played by the stand-in's launcher, in a new
 * JVM each time, as the README's start command plays them.
 */
final class Game {

    final Path dir;

    Game(String name) throws IOException {
        dir = Paths.get(name).toAbsolutePath();
        if (Files.exists(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(dir);
    }

    /** Writes the world's server config before a start. */
    Game serverConfig(String toml) throws IOException {
        Files.createDirectories(dir.resolve("world/serverconfig"));
        Files.writeString(dir.resolve("world/serverconfig/giacomos_foundry-server.toml"), toml);
        return this;
    }

    String file(String path) throws IOException {
        return Files.readString(dir.resolve(path));
    }

    /** Starts the game, plays the script and stops; returns all it printed. */
    String play(String script) throws IOException, InterruptedException {
        Files.writeString(dir.resolve("script.txt"), script);
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "standin.Launcher", "script.txt")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }
}
