// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>("block", "minecraft:air");
    public static final Registry<Item> ITEM = new Registry<>("item", "minecraft:air");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>("block_entity_type", null);
    public static final Registry<MenuType<?>> MENU = new Registry<>("menu", null);
    public static final Registry<ResourceLocation> f_256771_ = new Registry<>("custom_stat", null);

    static {
        // The vanilla blocks and items register themselves when their classes load.
        Blocks.f_50083_.hashCode();
        Items.f_41852_.hashCode();
    }
}
