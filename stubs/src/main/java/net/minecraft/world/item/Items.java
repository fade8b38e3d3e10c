// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla items that the mod, its default config, the recipes and the scripts name. */
public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
    public static final Item f_42446_ = reg("bucket", new Item(new Item.Properties().stacksTo(16)));
    public static final Item f_42447_ = reg("water_bucket", bucket(false));
    public static final Item f_42448_ = reg("lava_bucket", new Item(new Item.Properties().stacksTo(1).craftRemainder(f_42446_).burnTime(20000)));
    public static final Item f_42455_ = reg("milk_bucket", bucket(false));
    public static final Item f_151055_ = reg("powder_snow_bucket", bucket(false));
    public static final Item f_42456_ = reg("pufferfish_bucket", bucket(true));
    public static final Item f_42457_ = reg("salmon_bucket", bucket(true));
    public static final Item f_42458_ = reg("cod_bucket", bucket(true));
    public static final Item f_42459_ = reg("tropical_fish_bucket", bucket(true));
    public static final Item f_151057_ = reg("axolotl_bucket", bucket(true));
    public static final Item f_220210_ = reg("tadpole_bucket", bucket(true));

    static {
        String[] plain = {"iron_ingot", "gold_ingot", "iron_nugget", "gold_nugget", "raw_iron", "raw_gold", "diamond",
                "netherite_ingot", "stone", "cobblestone", "sand", "glass", "glass_bottle", "paper", "sugar_cane",
                "gunpowder", "tnt", "blue_dye", "wheat_seeds", "oak_log", "chipped_anvil", "damaged_anvil"};
        for (String name : plain) {
            reg(name, new Item(new Item.Properties()));
        }
        String[] single = {"iron_horse_armor", "golden_horse_armor", "diamond_horse_armor"};
        for (String name : single) {
            reg(name, new Item(new Item.Properties().stacksTo(1)));
        }
        reg("coal", new Item(new Item.Properties().burnTime(1600)));
        reg("oak_planks", new Item(new Item.Properties().burnTime(300)));
        reg("stick", new Item(new Item.Properties().burnTime(100)));
        tools("iron", 250);
        tools("golden", 32);
        tools("diamond", 1561);
        tools("netherite", 2031);
        armor("chainmail", 15);
        armor("diamond", 33);
        armor("netherite", 37);
    }

    private static Item bucket(boolean mob) {
        Item.Properties p = new Item.Properties().stacksTo(1).craftRemainder(f_42446_);
        return mob ? new MobBucketItem(p) : new Item(p);
    }

    private static void tools(String material, int durability) {
        for (String tool : new String[]{"sword", "pickaxe", "axe", "shovel", "hoe"}) {
            // Tools and armour are plain Items with only a durability here, while the game gives
            // them their own classes with attack, mining and defence values.
            reg(material + "_" + tool, new Item(new Item.Properties().durability(durability)));
        }
    }

    private static void armor(String material, int factor) {
        int[] base = {13, 15, 16, 11};
        String[] parts = {"boots", "leggings", "chestplate", "helmet"};
        for (int i = 0; i < 4; i++) {
            reg(material + "_" + parts[i], new Item(new Item.Properties().durability(base[i] * factor)));
        }
    }

    private static Item reg(String name, Item item) {
        return BuiltInRegistries.ITEM.register(new ResourceLocation("minecraft", name), item);
    }
}
