// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParams {
    public static class Builder {
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) {
            return (T) params.get(param);
        }
    }
}
