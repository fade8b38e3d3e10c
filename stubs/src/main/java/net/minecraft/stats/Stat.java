// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.stats;

import net.minecraft.network.chat.Component;

public class Stat<T> {
    private final T value;
    private final StatFormatter formatter;

    Stat(T value, StatFormatter formatter) {
        this.value = value;
        this.formatter = formatter;
    }

    @Override
    public String toString() {
        return Component.m_237115_("stat." + value.toString().replace(':', '.')).getString() + " (" + value + ")";
    }
}
