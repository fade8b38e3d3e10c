// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import standin.Packs;

/**
 * Every data/NAMESPACE/recipes/NAME.json on the classpath: crafting_shaped, crafting_shapeless,
 * smelting and blasting, with ingredients named by item.
 */
public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public RecipeManager() {
        Packs.forEach("data/", ".json", (path, text) -> {
            String[] parts = path.split("/", 4);
            if (parts.length == 4 && parts[2].equals("recipes")) {
                ResourceLocation id = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
                try {
                    recipes.add(new RecipeHolder<>(id, parse(JsonParser.parseString(text).getAsJsonObject())));
                } catch (RuntimeException e) {
                    LOGGER.warn("Skipped recipe {}: {}", id, e.getMessage());
                }
            }
        });
    }

    public Collection<RecipeHolder<?>> m_44051_() {
        return recipes;
    }

    private static Recipe<?> parse(JsonObject json) {
        String type = json.get("type").getAsString();
        NonNullList<Ingredient> ingredients = NonNullList.create();
        switch (type) {
            case "minecraft:crafting_shaped" -> {
                JsonObject key = json.getAsJsonObject("key");
                for (JsonElement row : json.getAsJsonArray("pattern")) {
                    for (char c : row.getAsString().toCharArray()) {
                        // Rows are flattened with no width or height kept, while the game's shaped
                        // recipe records the pattern's width and height.
                        ingredients.add(c == ' ' ? Ingredient.EMPTY : ingredient(key.get(String.valueOf(c))));
                    }
                }
                return new CraftingRecipe(ingredients, stack(json.get("result")));
            }
            case "minecraft:crafting_shapeless" -> {
                json.getAsJsonArray("ingredients").forEach(e -> ingredients.add(ingredient(e)));
                return new CraftingRecipe(ingredients, stack(json.get("result")));
            }
            case "minecraft:smelting", "minecraft:blasting" -> {
                float xp = json.has("experience") ? json.get("experience").getAsFloat() : 0;
                return new AbstractCookingRecipe(type.endsWith("smelting") ? RecipeType.f_44108_ : RecipeType.f_44109_,
                        ingredient(json.get("ingredient")), stack(json.get("result")), xp);
            }
            // Other recipe types, such as stonecutting, smoking or special crafting, are skipped
            // with a warning here, while the game loads them.
            default -> throw new IllegalArgumentException("unknown recipe type " + type);
        }
    }

    private static Ingredient ingredient(JsonElement json) {
        if (json == null) {
            throw new IllegalArgumentException("missing key");
        }
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Only entries with an item are read: a tag entry has no item field, so it throws and
            // its recipe is skipped, while the game expands the tag.
            items.add(new ItemStack(item(e.getAsJsonObject().get("item").getAsString())));
        }
        return new Ingredient(items.toArray(new ItemStack[0]));
    }

    /** A result: an item id, or an object with "item" and an optional "count". */
    private static ItemStack stack(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new ItemStack(item(json.getAsString()));
        }
        JsonObject o = json.getAsJsonObject();
        return new ItemStack(item(o.get("item").getAsString()), o.has("count") ? o.get("count").getAsInt() : 1);
    }

    private static Item item(String id) {
        Item item = BuiltInRegistries.ITEM.getValue(new ResourceLocation(id));
        if (item == Items.f_41852_) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        return item;
    }
}
