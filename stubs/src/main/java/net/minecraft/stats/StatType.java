// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

/** The stats of one kind, one for each value of its registry. */
public class StatType<T> {
    private final Registry<T> registry;
    private final Map<T, Stat<T>> map = new HashMap<>();

    public StatType(Registry<T> registry) {
        this.registry = registry;
    }

    public Stat<T> m_12899_(T value, StatFormatter formatter) {
        if (registry.getKey(value) == null) {
            throw new IllegalArgumentException(value + " is not registered in " + registry.getName());
        }
        return map.computeIfAbsent(value, v -> new Stat<>(v, formatter));
    }
}
