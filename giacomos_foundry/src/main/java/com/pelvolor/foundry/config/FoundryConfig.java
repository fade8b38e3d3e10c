/*
 * Declares the foundry's server configuration and parses its string lists into lookup tables keyed
 * by item id. A static initializer builds one ForgeConfigSpec with a scan flag, a bucket amount
 * and six string lists, each with defaults and an explanatory comment. load registers that spec as
 * a SERVER config and binds it to a file in the config directory. setupTables then parses each
 * list into a public static map: loadFloats for numeric lists and loadRecipes, which hands each
 * string to FoundryRecipe, for the rest. Entries that fail to parse are logged and skipped, so
 * every table holds only entries that parsed.
 */
package com.pelvolor.foundry.config;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.mojang.logging.LogUtils;
import com.pelvolor.foundry.recipe.FoundryRecipe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Holds only static state. The public maps stay null until setupTables runs, and each call
 * replaces every map with a fresh one instead of merging into the old one.
 */
public class FoundryConfig
{
    // tables
    // resa contiene le percentuali di materiale recuperabile
    public static HashMap<ResourceLocation,FoundryRecipe> resaPerItem;
    // fuoco contiene percentuale di probabilità di incendio per materiale
    public static HashMap<ResourceLocation,Float> fuocoPerItem;
    // esplosivo contiene raggio di esplosione per materiale
    public static HashMap<ResourceLocation,Float> esplosivoPerItem;
    // ricette custom
    public static HashMap<ResourceLocation,FoundryRecipe> recipesPerItem;
    // contiene le ricette calcolate per la fonderia
    public static HashMap<ResourceLocation,FoundryRecipe> foundryRecipesPerItem;
    // custom
    public static HashMap<ResourceLocation,FoundryRecipe> customRecipesPerItem;

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Built once at the end of the static block. Every ConfigValue field below belongs to this
     * spec, and reading them with get() depends on load having bound a config file to it.
     */
    public static final ForgeConfigSpec server_config;
    private static final ForgeConfigSpec.ConfigValue<Boolean> enableRecipesScanValue;
    private static final ForgeConfigSpec.ConfigValue<Double> bucketAmount;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> resaPerItemValues;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> fuocoPerItemValues;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> esplosivoPerItemValues;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> recipesPerItemValues;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> customRecipesPerItemValues;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> foundryRecipesPerItemValues;

    static
    {
        // This is a NightConfig-wide setting. It makes configs keep keys in the order they were
        // added, so the written file lists the entries in the order defined below.
        Config.setInsertionOrderPreserved(true);

        ForgeConfigSpec.Builder server_builder = new ForgeConfigSpec.Builder();
        server_builder.comment("Foundry Config");
        // Dotted keys such as foundry.scan_enabled are split into a path, so this value and the
        // lists sit under a foundry section, while bucket_amount has no prefix and sits at the top
        // level.
        enableRecipesScanValue = server_builder
                .comment("Enables the foundry to scan recipes. When set to true the foundry examines all crafting recipes and builds recyclable material tables for each item. You can set it to true, make the server start, and let it compute the result list, then set it to false.")
                .define("foundry.scan_enabled",true);
        // Accepts doubles from 0 to 32 inclusive, with 10 as the default; getBucketAmount returns
        // this value.
        bucketAmount = server_builder
                .comment("Defines the amount of units to be consumed by the foundry's melting chamber to fill a bucket. 10 units is the default value.")
                .defineInRange("bucket_amount",10.0,0,32);
        // yeld resa
        String[] defaultValues = new String[]{
                "minecraft:coal={yeld=0.0}",
                "minecraft:iron_nugget={yeld=0.0}",
                "minecraft:gold_nugget={yeld=0.0}",
                "minecraft:glass={yeld=1,experience=0.2}",
                "minecraft:stone={yeld=1,experience=0.1}"
        };
        String comment = "\n"
                + "This list defines the yield for each recyclable material that is used to calculate the foundry recipes.\n"
                + "When an object is melted it returns an amount of materials equal to the materials used to build it multiplied by their yield.\n"
                + "For example: if I set the yield of the iron ingot to 0.5 and melt an iron sword that is built with 2 ingots, I get 2x0.5 = 1 recycled ingots.\n"
                + "All the objects that can be obtained from the blasting furnace are considered recyclable and their default yield is 1.\n"
                + "If the yield is set to 0 for a material then that material will no longer be recyclable.\n"
                + "The default list contains coal set to 0 because coal cannot be melted, and instead contains glass set to 1 to recycle all objects made of glass.\n"
                + "Here we also define the amount of experience that is obtained by melting a material.";
        // The validator t->true lets every element through, so malformed entries stay in the file
        // and are only reported when setupTables parses them.
        resaPerItemValues = server_builder
                .comment(comment)
                .defineList("foundry.recyclable", Arrays.asList(defaultValues),t->true);

        // fuoco
        defaultValues = new String[]{
                "minecraft:paper=0.01"
        };
        comment = "\n"
                + "All objects that contain combustible materials can cause fires in the foundry.\n"
                + "This list defines the probability of generating fires for each material.\n"
                + "If placed on a flat floor the foundry will start a fire on average every 10 seconds when it burns an object with a fire value of 1 such as blaze rods. With a value equal to 0.5 it will take 20 seconds, with a value of 0.1 it will take 100 seconds etc ...\n"
                + "For example a piston, which is made up of various materials including planks that are combustible, has a fire value of 0.375 and will generate fires on average every 30 seconds or so.\n"
                + "If a value is not specified for a recyclable material then that material will not cause fires.";
        fuocoPerItemValues = server_builder.comment(comment)
                .defineList("foundry.combustibles", Arrays.asList(defaultValues),t->true);

        // esplosivo
        defaultValues = new String[]{
                "minecraft:gunpowder=0.8"
        };
        comment = "\n"
                + "All objects containing explosive materials generate an explosion when melted in the foundry.\n"
                + "The explosion radius for each material is defined in this list.\n"
                + "A TNT mine cart is built with various materials including 5 gunpowder, If I set the gunpowder value to 0.8 it will have an explosion radius equal to 0.8x5 = 4 like a TNT.\n"
                + "If not specified the default value for the objects in this list is 0 and if I do not set any value in this list I will not have any explosion.";
        esplosivoPerItemValues = server_builder.comment(comment)
                .defineList("foundry.explosives", Arrays.asList(defaultValues),t->true);

        // recipes
        defaultValues = new String[]{
                "minecraft:netherite_axe={minecraft:diamond_axe=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_pickaxe={minecraft:diamond_pickaxe=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_hoe={minecraft:diamond_hoe=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_chestplate={minecraft:diamond_chestplate=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_sword={minecraft:diamond_sword=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_boots={minecraft:diamond_boots=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_helmet={minecraft:diamond_helmet=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_leggings={minecraft:diamond_leggings=1, minecraft:netherite_ingot=1}",
                "minecraft:netherite_shovel={minecraft:diamond_shovel=1, minecraft:netherite_ingot=1}",
                "minecraft:cobblestone={minecraft:stone=1}",
                "minecraft:iron_horse_armor={minecraft:iron_ingot=12.0}",
                "minecraft:golden_horse_armor={minecraft:gold_ingot=12.0}",
                "minecraft:diamond_horse_armor={minecraft:diamond=12.0}",
                "minecraft:chainmail_boots={minecraft:iron_ingot=2.666664}",
                "minecraft:chainmail_leggings={minecraft:iron_ingot=4.6666617}",
                "minecraft:chainmail_chestplate={minecraft:iron_ingot=5.333328}",
                "minecraft:chainmail_helmet={minecraft:iron_ingot=3.33333}",
                "minecraft:lava_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:water_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:milk_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:powder_snow_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:pufferfish_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:salmon_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:cod_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:tropical_fish_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:axolotl_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:tadpole_bucket={minecraft:iron_ingot=3.0}",
                "minecraft:iron_nugget={minecraft:iron_ingot=0.111111}",
                "minecraft:gold_nugget={minecraft:gold_ingot=0.111111}",
                "minecraft:chipped_anvil={minecraft:iron_ingot=29.666666}",
                "minecraft:damaged_anvil={minecraft:iron_ingot=28.333333}",
                "giacomos_foundry:foundry_res={giacomos_foundry:foundry=1}",
                "minecraft:blue_dye={}" //blue dye non deve dare dei lapis
        };
        comment = "\n"
                + "This list contains user-defined custom recipes that are used together with all crafting recipes found to calculate foundry recipes results.\n"
                + "By default there are:\n"
                + "1) all netherite objects whose recipe is not a normal crafting recipe and is not processed.\n"
                + "2) other items like horse armor, chain mail armor, anvils or buckets that don't have a recipe.\n"
                + "3) the nuggets because I want them to return the relative ingot.\n"
                + "4) cobblestone because I want it to return stone.\n"
                + "5) the foundry itself that will return all residues it contains.\n"
                + "6) the blue_dye that must return no lapis.";
        recipesPerItemValues = server_builder.comment(comment)
                .defineList("foundry.recipes", Arrays.asList(defaultValues),t->true);

        // custom recipes
        defaultValues = new String[]{
                "minecraft:wheat_seeds={minecraft:diamond=1,experience=100,time=50}"
        };
        comment = "\n"
                + "This list contains all user-defined foundry recipes which are used as is without further calculation.";
        customRecipesPerItemValues = server_builder.comment(comment)
               .defineList("foundry.custom",Arrays.asList(defaultValues),t->true);

        // The results list starts empty and is filled through setFoundryRecipes.
        defaultValues = new String[]{};
        comment = "\nHere are all the calculated foundry recipes. They are recalculated and overwritten when scan_enabled = true.";
        foundryRecipesPerItemValues = server_builder
                .comment(comment)
                .defineList("foundry.results", Arrays.asList(defaultValues),t->true);

        server_config = server_builder.build();
    }

    /**
     * Replaces the results list in the spec's value. The parsed foundryRecipesPerItem map is not
     * touched, so it reflects the new strings only after setupTables runs again.
     */
    public static void setFoundryRecipes(ArrayList<String> list)
    {
        foundryRecipesPerItemValues.set(list);
        LOGGER.debug("foundryRecipesPerItem set to "+list);
    }

    /**
     * Each list is parsed on its own, so the order of these assignments does not matter. Before
     * this runs, the spec must already hold loaded values.
     */
    public static void setupTables()
    {
        resaPerItem = loadRecipes(resaPerItemValues);
        fuocoPerItem = loadFloats(fuocoPerItemValues);
        esplosivoPerItem = loadFloats(esplosivoPerItemValues);
        recipesPerItem = loadRecipes(recipesPerItemValues);
        customRecipesPerItem = loadRecipes(customRecipesPerItemValues);
        foundryRecipesPerItem = loadRecipes(foundryRecipesPerItemValues);
    }

    /**
     * Delegates to the spec, so it reports whether a config file has been bound to server_config.
     */
    public static boolean isLoaded()
    {
        return server_config.isLoaded();
    }

    /**
     * Delegates to the spec's isCorrecting flag.
     */
    public static boolean isCorrecting()
    {
        return server_config.isCorrecting();
    }

    /**
     * Takes a file name relative to the config directory; for example, "foundry.toml" resolves to
     * that name inside FMLPaths.CONFIGDIR. The spec is registered with Forge and is also bound
     * here directly to a file config built for that path.
     */
    public static void load(String filename)
    {
        LOGGER.debug("load filename="+filename);
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, FoundryConfig.server_config);
        String filePath = FMLPaths.CONFIGDIR.get().resolve(filename).toString();
        // sync() makes reads and writes happen on the calling thread, and WritingMode.REPLACE
        // makes a save overwrite the whole file instead of appending to it.
        final CommentedFileConfig configData = CommentedFileConfig.builder(new File(filePath))
                .sync()
                .writingMode(WritingMode.REPLACE)
                .build();
        // The file must be read before setConfig, so the spec sees the values from the file rather
        // than an empty config.
        configData.load();
        server_config.setConfig(configData);
    }

    /**
     * Parses entries of the form id=number into a map. Example: "minecraft:gunpowder=0.8" has '='
     * at index 19, which gives the key minecraft:gunpowder and the value 0.8f. Any exception
     * inside the loop drops just that entry.
     */
    public static HashMap<ResourceLocation,Float> loadFloats(ForgeConfigSpec.ConfigValue<List<? extends String>> values)
    {
        HashMap<ResourceLocation,Float> ret = new HashMap<>();
        for (String entry : values.get())
        {
            try 
            {
                // Only the first '=' splits the entry. Without one, i is -1 and substring throws,
                // and the entry is skipped by the catch below.
                int i = entry.indexOf('=');
                // An id with characters ResourceLocation rejects throws here and is skipped the
                // same way.
                ResourceLocation rl = new ResourceLocation(entry.substring(0, i).trim());
        		Item it = ForgeRegistries.ITEMS.getValue(rl);
        		// Both a null lookup and Items.f_41852_ are treated as an unknown item, so the
        		// entry is not stored.
        		if (it == null || it == Items.f_41852_)
        		{
                	throw (new Exception("invalid item "+rl));
        		}
                Float value = Float.parseFloat(entry.substring(i+1).trim());
                // Only negative numbers are rejected; a value of 0 is accepted and stored.
                if (value < 0)
                {
                	throw (new Exception("invalid value "+value+" (>0 expected)"));
                }
                // A repeated id overwrites the earlier entry, so the last occurrence in the list
                // wins.
                ret.put(rl,value);
            } 
            catch (Exception e)
            {
                LOGGER.warn("config error: skipping: "+entry+" "+e.getMessage());
            }   	
        }
        return ret;
    }

    // riconosce le stringhe passate: item=stringa
    public static HashMap<ResourceLocation,String> loadStrings(ForgeConfigSpec.ConfigValue<List<? extends String>> values)
    {
        HashMap<ResourceLocation,String> ret = new HashMap<>();
        for (String entry : values.get())
        {
            try 
            {
                int i = entry.indexOf('=');
                ResourceLocation rl = new ResourceLocation(entry.substring(0, i).trim());
        		Item it = ForgeRegistries.ITEMS.getValue(rl);
        		if (it == null || it == Items.f_41852_)
        		{
                	throw (new Exception("invalid item "+rl));
        		}
                String value = entry.substring(i+1).trim();
                ret.put(rl,value);
            } 
            catch (Exception e)
            {
                LOGGER.warn("config error: skipping: "+entry+" "+e.getMessage());
            }   	
        }
        return ret;
    }

    // carica un elenco di FoundryRecipe
    public static HashMap<ResourceLocation,FoundryRecipe> loadRecipes(ForgeConfigSpec.ConfigValue<List<? extends String>> values)
    {
        HashMap<ResourceLocation,FoundryRecipe> ret = new HashMap<>();
        for (String entry : values.get())
        {
            try 
            {
                FoundryRecipe fr = new FoundryRecipe(entry);
                // The map is keyed by the recipe's own source field, so two entries with the same
                // source keep only the later one.
                ret.put(fr.source,fr);
            } 
            catch (Exception e)
            {
                LOGGER.warn("config error: skipping recipe: "+entry+" "+e.getMessage());
            }   	
        }
        return ret;
    }

    public static boolean isScanEnabled()
    {
    	return enableRecipesScanValue.get();
    }

    /**
     * Changes the flag's value in the spec, and isScanEnabled returns the new value right away.
     */
    public static void setScanEnabled(boolean b)
    {
    	enableRecipesScanValue.set(b);
    }

    public static double getBucketAmount()
    {
    	return bucketAmount.get();
    }
}
