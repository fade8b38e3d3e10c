// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package com.mojang.serialization;

/** A codec for a map-like value; the stand-in never encodes anything with it. */
public abstract class MapCodec<A> {
}
