// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    final int maxStackSize;
    final int maxDamage;
    final int burnTime;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.burnTime = properties.burnTime;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        int burnTime;
        Item craftingRemainingItem;

        public Properties stacksTo(int n) {
            maxStackSize = n;
            return this;
        }

        public Properties durability(int n) {
            maxDamage = n;
            maxStackSize = 1;
            return this;
        }

        public Properties burnTime(int ticks) {
            burnTime = ticks;
            return this;
        }

        public Properties craftRemainder(Item item) {
            craftingRemainingItem = item;
            return this;
        }
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.f_41852_);
    }

    public Item m_5456_() {
        return this;
    }

    public Item m_41469_() {
        return craftingRemainingItem;
    }

    /** Forge: ticks this item burns in a furnace. */
    public int getBurnTime() {
        // Returns the ticks set on the properties, zero by default; Forge's own method takes the
        // stack and a recipe type, and returns -1 to defer to the vanilla fuel values.
        return burnTime;
    }

    public String getDescriptionId() {
        ResourceLocation rl = BuiltInRegistries.ITEM.getKey(this);
        return "item." + rl.getNamespace() + "." + rl.getPath();
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }
}
