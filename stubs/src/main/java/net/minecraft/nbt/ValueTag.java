// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.nbt;

/** A number or a string, held as its Java value. */
public record ValueTag(Object value) implements Tag {
    public Tag copy() {
        return this;
    }

    @Override
    public String toString() {
        if (value instanceof String s) return '"' + s + '"';
        if (value instanceof Float f) return f + "f";
        if (value instanceof Byte b) return b + "b";
        return String.valueOf(value);
    }
}
