// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource onFire = new DamageSource("onFire");

    public DamageSource m_269387_() {
        return onFire;
    }
}
