/*
 * Entry point that connects the foundry to the game across three load phases. preInit loads the
 * configuration into FoundryRecipes.configuration, copies the overflow, time and fuel settings
 * into TileEntityFoundry statics, optionally installs the fuel handler, and registers the three
 * foundry blocks with their items. init adds the crafting recipe, the tile entity, the GUI handler
 * and, on the client, item models. postInit builds the recipe tables and then saves the
 * configuration, so preInit must already have created the configuration by then.
 */
package com.pelvolor.foundry;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = ModFoundry.MODID, name = "Caster's Foundry Mod", version = "1.3.7", acceptedMinecraftVersions="[1.11]")
public class ModFoundry
{
    public static final String MODID = "castersfoundry";


    /**
     * Filled in by FML with the loaded mod object for MODID.
     */
    @Mod.Instance(value = ModFoundry.MODID)
    public static ModFoundry instance;

    // blocks
    public static final Block foundry = new BlockFoundry(false).setRegistryName(MODID, "foundry").func_149663_c("foundry").func_149647_a(CreativeTabs.field_78031_c);
    /**
     * Unlike foundry, foundry_res is given no CreativeTabs entry and passes 0.5F to func_149715_a.
     * EventHandlerFoundry reads stored content from this block's item to build tooltips.
     */
    public static final Block foundry_res = new BlockFoundry(false).setRegistryName(MODID, "foundry_res").func_149663_c("foundry_res").func_149715_a(0.5F);
    /**
     * Built with true where the other two blocks use false. Its item is registered, but init binds
     * no model to it.
     */
    public static final Block foundry_lit = new BlockFoundry(true).setRegistryName(MODID, "foundry_lit").func_149663_c("foundry_lit");


    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
    	// LOAD CONFIGURATION
    	FoundryRecipes.configuration = new Configuration( event.getSuggestedConfigurationFile() );
    	// load() must come before the getters below so that they return the stored values. Each
    	// getter also records its default, which save() in postInit writes back to the file.
    	FoundryRecipes.configuration.load();

    	MinecraftForge.EVENT_BUS.register(new EventHandlerFoundry());
        
        // Off by default. FuelHandlerFoundry turns fuoco values into burn times only when this
        // setting is true.
        boolean useFuel = FoundryRecipes.configuration.getBoolean("useFireItemsAsFuel", "foundry", false, "If true fire calculation are used to determine items burning time (fuel for furnace or foundry or other)");
        if(useFuel) {
            GameRegistry.registerFuelHandler(new FuelHandlerFoundry());
        }

        // These statics are set here in preInit, before the configuration is saved in postInit.
        TileEntityFoundry.checkOverflow = FoundryRecipes.configuration.getBoolean("checkOverflow", "foundry", true, "Foundry will not start melting items if check overflow is enabled and if resulting materials exceed foundry capacity. When foundry is in overflow exceeding materials will flow out as magma.");

        // The getter limits both factors to the range 0 to Float.MAX_VALUE, so a negative value in
        // the file is brought back into range.
        TileEntityFoundry.timeFactor = FoundryRecipes.configuration.getFloat("timeFactor", "foundry", 1F, 0F, Float.MAX_VALUE, "This float parameter affects the melting time of items in the foundry. A value of 2 makes the foundry to times slow. A value of 0.5 makes the foundry to times fast.");
        TileEntityFoundry.fuelFactor = FoundryRecipes.configuration.getFloat("fuelFactor", "foundry", 1F, 0F, Float.MAX_VALUE, "This float parameter affects the fuel consumption of the foundry. A value of 2 means that the fuel lasts 2 times longer.");
        
        // register blocks
        GameRegistry.register(this.foundry);
        // Each block is registered before its ItemBlock. The ItemBlock reuses the block's registry
        // name, so both share the id castersfoundry:foundry.
        GameRegistry.register(new ItemBlock(this.foundry).setRegistryName(this.foundry.getRegistryName()));

    	GameRegistry.register(this.foundry_res);
    	GameRegistry.register(new ItemBlock(this.foundry_res).setRegistryName(this.foundry_res.getRegistryName()));

    	GameRegistry.register(this.foundry_lit);
    	GameRegistry.register(new ItemBlock(this.foundry_lit).setRegistryName(this.foundry_lit.getRegistryName()));
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
		// add recipe to create foundry
		GameRegistry.addRecipe(new ItemStack(ModFoundry.foundry), "PPP", "P P", "PPP", 'P', new ItemStack(Blocks.field_150348_b));

		// register foundry TileEntity
    	GameRegistry.registerTileEntity(TileEntityFoundry.class, "TileEntityFoundry");

    	// register foundry GUI
    	NetworkRegistry.INSTANCE.registerGuiHandler(ModFoundry.this, new GuiHandlerFoundry());
    	
        // Model binding uses client renderer classes, so it runs only when the side is CLIENT.
        if (event.getSide() == Side.CLIENT) {
    		// register item models
    	    RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
    	    ItemModelMesher itemModelMesher = renderItem.func_175037_a();

    	    // Metadata 0 of each item is bound to the inventory variant of the model named after
    	    // its block.
    	    itemModelMesher.func_178086_a(Item.func_150898_a(this.foundry), 0, new ModelResourceLocation(MODID + ":" + "foundry", "inventory"));
    	    itemModelMesher.func_178086_a(Item.func_150898_a(this.foundry_res), 0, new ModelResourceLocation(MODID + ":" + "foundry_res", "inventory"));
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
    	// Recipe tables are built here, after every preInit and init handler has run. The slot
    	// checks and the fuel handler read from these tables.
    	FoundryRecipes.init();
    	
    	// SAVE CONFIGURATION
    	FoundryRecipes.configuration.save();
    }
}
