// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.stats;

public interface StatFormatter {
    StatFormatter f_12873_ = value -> Integer.toString(value);

    String format(int value);
}
