// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.core;

/** The server's registries; recipes read their results through it. */
public class RegistryAccess {
}
