// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
    @Override
    public String toString() {
        return name;
    }
}
