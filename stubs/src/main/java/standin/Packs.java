// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.jar.JarFile;
import java.util.stream.Stream;

/**
 * The resource and data packs on the classpath: every folder or jar that holds a pack.mcmeta
 * (the stand-in's vanilla pack and the mod).
 */
public class Packs {

    /** The paths in the packs that start with prefix and end with suffix, sorted. */
    public static List<String> list(String prefix, String suffix) {
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(Packs.class.getClassLoader().getResources("pack.mcmeta"))) {
                String u = url.toString();
                if (u.startsWith("jar:")) {
                    try (JarFile jar = new JarFile(Paths.get(new URL(u.substring(4, u.indexOf("!/"))).toURI()).toFile())) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix) && n.endsWith(suffix)).forEach(names::add);
                    }
                } else {
                    Path root = Paths.get(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                                .filter(n -> n.startsWith(prefix) && n.endsWith(suffix)).forEach(names::add);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return List.copyOf(names);
    }

    /** Hands over the path and text of each such file. */
    public static void forEach(String prefix, String suffix, BiConsumer<String, String> action) {
        for (String name : list(prefix, suffix)) {
            try (InputStream in = Packs.class.getClassLoader().getResourceAsStream(name)) {
                action.accept(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
