// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.sounds;

/**
 * Only named constants, unlike the game, where each sound event is also registered in the sound
 * event registry.
 */
public class SoundEvents {
    public static final SoundEvent f_11907_ = new SoundEvent("block.furnace.fire_crackle");
    public static final SoundEvent f_12030_ = new SoundEvent("block.lava.ambient");
    public static final SoundEvent f_12031_ = new SoundEvent("block.lava.extinguish");
    public static final SoundEvent f_12032_ = new SoundEvent("block.lava.pop");
    public static final SoundEvent f_11780_ = new SoundEvent("item.bucket.empty_lava");
    public static final SoundEvent f_11783_ = new SoundEvent("item.bucket.fill_lava");
    public static final SoundEvent f_11779_ = new SoundEvent("item.bucket.empty_fish");
    public static final SoundEvent f_144075_ = new SoundEvent("item.bucket.empty_axolotl");
    public static final SoundEvent f_215673_ = new SoundEvent("item.bucket.empty_tadpole");
    public static final SoundEvent f_12512_ = new SoundEvent("entity.tnt.primed");
    public static final SoundEvent f_11909_ = new SoundEvent("entity.generic.burn");
}
