// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item;

/** A bucket holding a mob, such as a cod bucket. */
public class MobBucketItem extends Item {
    public MobBucketItem(Properties properties) {
        super(properties);
    }
}
