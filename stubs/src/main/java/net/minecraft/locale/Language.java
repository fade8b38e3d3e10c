// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import standin.Packs;

/** en_us: every lang/en_us.json under assets/ on the classpath. */
public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            Packs.forEach("assets/", "/lang/en_us.json", (path, text) ->
                    JsonParser.parseString(text).getAsJsonObject().entrySet()
                            .forEach(e -> instance.table.put(e.getKey(), e.getValue().getAsString())));
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }
}
