// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** Entries in registration order; a registry with a default key answers unknown keys with it. */
public class Registry<T> implements IForgeRegistry<T> {
    private final String name;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public Registry(String name, String defaultKey) {
        this.name = name;
        this.defaultKey = defaultKey == null ? null : new ResourceLocation(defaultKey);
    }

    public static <V, T extends V> T m_122961_(Registry<V> registry, String id, T value) {
        return registry.register(new ResourceLocation(id), value);
    }

    public <V extends T> V register(ResourceLocation key, V value) {
        if (byKey.containsKey(key)) {
            throw new IllegalStateException("Duplicate " + name + " entry " + key);
        }
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public T getValue(ResourceLocation key) {
        T value = byKey.get(key);
        return value != null || defaultKey == null ? value : byKey.get(defaultKey);
    }

    public ResourceLocation getKey(T value) {
        return value == null ? null : keys.get(value);
    }

    public Map<ResourceLocation, T> entries() {
        return byKey;
    }

    public String getName() {
        return name;
    }
}
