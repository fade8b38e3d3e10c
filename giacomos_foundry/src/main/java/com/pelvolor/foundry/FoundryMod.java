/*
 * Registers a foundry block in three variants, its item forms, a block entity type and a menu type
 * on the mod event bus, and loads the server config before doing so. On server start it builds the
 * config tables, the recipes and the bucket data, and it closes the recipe log when the server
 * stops. A per-player map records the foundry block entity a player last right-clicked. The
 * container open, close and logout handlers then use that map to tell the packet handler which
 * foundry a menu belongs to. It also adds residue lines to item tooltips and registers a custom
 * stat, the network channel and the client screen during setup.
 */
package com.pelvolor.foundry;

import com.mojang.logging.LogUtils;
import com.pelvolor.foundry.block.FoundryBlock;
import com.pelvolor.foundry.block.entity.FoundryBlockEntity;
import com.pelvolor.foundry.block.entity.FoundryResidues;
import com.pelvolor.foundry.config.FoundryConfig;
import com.pelvolor.foundry.menu.FoundryMenu;
import com.pelvolor.foundry.menu.FoundryScreen;
import com.pelvolor.foundry.net.FoundryPacketHandler;
import com.pelvolor.foundry.recipe.BucketUtils;
import com.pelvolor.foundry.recipe.FoundryRecipes;

import java.util.HashMap;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatFormatter;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(FoundryMod.MODID)
public class FoundryMod
{
    /**
     * The same id names the mod, prefixes every deferred register, and is the filter the config
     * loading handler checks against.
     */
    public static final String MODID = "giacomos_foundry";
    public static final String VERSION = "1.4.8-1.20.2-48.0.1";

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Stays null until common setup assigns it, so code must not read it before that event has
     * run.
     */
    public static Stat<ResourceLocation> INTERACT_WITH_FOUNDRY;

    // BLOCKS
    public static final DeferredRegister<Block> BLOCKS_REGISTER = DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);
    /**
     * The three block variants share one set of properties; the res and lit variants add only a
     * per-state value of 5 and 13. Each supplier runs only when the block registry fires, after
     * the constructor has hooked the register to the mod bus.
     */
    public static final RegistryObject<FoundryBlock> FOUNDRY_BLOCK = BLOCKS_REGISTER.register("foundry",
        () -> new FoundryBlock(BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283947_)
            .m_280658_(NoteBlockInstrument.BASEDRUM)
            .m_60999_()
            .m_60978_(3.5F)
        )
    );
    public static final RegistryObject<FoundryBlock> FOUNDRY_RES_BLOCK = BLOCKS_REGISTER.register("foundry_res",
            () -> new FoundryBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_280658_(NoteBlockInstrument.BASEDRUM)
                    .m_60999_()
                    .m_60978_(3.5F)
                    .m_60953_( state -> 5)
            )
    );
    public static final RegistryObject<FoundryBlock> FOUNDRY_LIT_BLOCK = BLOCKS_REGISTER.register("foundry_lit",
            () -> new FoundryBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283947_)
                    .m_280658_(NoteBlockInstrument.BASEDRUM)
                    .m_60999_()
                    .m_60978_(3.5F)
                    .m_60953_( state -> 13)
            )
    );
    // ITEMS
    public static final DeferredRegister<Item> ITEMS_REGISTER = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * The supplier calls FOUNDRY_BLOCK.get(), so it works only because blocks are registered
     * before items; the lit variant has no item of its own.
     */
    public static final RegistryObject<Item> FOUNDRY_ITEM = ITEMS_REGISTER.register("foundry",
        () -> new BlockItem(FOUNDRY_BLOCK.get(), new Item.Properties())
    );
    public static final RegistryObject<Item> FOUNDRY_RES_ITEM = ITEMS_REGISTER.register("foundry_res",
           () -> new BlockItem(FOUNDRY_RES_BLOCK.get(), new Item.Properties())
    );

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPE_REGISTER =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    /**
     * One block entity type serves all three block variants, so a FoundryBlockEntity can exist at
     * any of them.
     */
    public static final RegistryObject<BlockEntityType<FoundryBlockEntity>> BLOCK_ENTITY_TYPE = BLOCK_ENTITY_TYPE_REGISTER.register("foundry_block_entity",
        () -> BlockEntityType.Builder.m_155273_(FoundryBlockEntity::new, FOUNDRY_BLOCK.get(), FOUNDRY_RES_BLOCK.get(), FOUNDRY_LIT_BLOCK.get()).m_58966_(null)
    );

/////////////////////////////////////////////////////////////////////////////////////
    // MENUS
    public static final DeferredRegister<MenuType<?>> MENU_TYPE_REGISTER =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, MODID);
    /**
     * The menu type builds a FoundryMenu through its constructor reference; the client links it to
     * FoundryScreen in onClientSetupEvent.
     */
    public static final RegistryObject<MenuType<FoundryMenu>> MENU_TYPE =
            MENU_TYPE_REGISTER.register("foundry_menu_type",
                    () -> new MenuType<>(FoundryMenu::new, FeatureFlagSet.m_246902_()));

    public static FoundryResidues screenResidues;

    /**
     * Loads the config file first, then attaches the four deferred registers to the mod bus.
     * Registering this instance on the Forge bus enables the non-static handlers below, while the
     * static ModEvents class is bound to the mod bus by its annotation.
     */
    public FoundryMod() {
        FoundryConfig.load("giacomos_foundry-server.toml");

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        BLOCKS_REGISTER.register(modEventBus);
        ITEMS_REGISTER.register(modEventBus);
        MENU_TYPE_REGISTER.register(modEventBus);
        BLOCK_ENTITY_TYPE_REGISTER.register(modEventBus);

        MinecraftForge.EVENT_BUS.register(this);
    }

    // called on server side, in dedicated or local world
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        long now = System.nanoTime();
        // The tables are also rebuilt whenever this mod's config loads; here they are refreshed
        // before the recipes that may depend on them are built.
        FoundryConfig.setupTables();
        ServerLevel serverLevel = event.getServer().m_129880_(Level.f_46428_);
        RegistryAccess lookup = serverLevel.m_9598_();
        // Recipe setup takes the server's recipe manager and the registry access of a level
        // fetched from the server by a fixed key.
        FoundryRecipes.init(event.getServer().m_129894_(), lookup);
        BucketUtils.init();
        long elapsed = System.nanoTime() - now;
        // The nanosecond difference is divided by one billion; for example, 2,500,000,000 ns is
        // logged as "2.50 seconds".
        LOGGER.info("ServerStartingEvent took  "+String.format("%.2f", (double) elapsed /1000_000_000)+" seconds");
    }

    // called on server side, in dedicated or local world
    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        // Pairs with FoundryRecipes.init at server start, which this log belongs to.
        FoundryRecipes.closeLog();
    }

    // called on server
    @SubscribeEvent
    public void onPlayerLoggedInEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // Sends recipe setup data to each player on login, so the client has it before any foundry
        // menu opens.
        FoundryPacketHandler.sendRecipesSetupMsg( (ServerPlayer) event.getEntity());
    }

    // called on server
    @SubscribeEvent
    public void onPlayerLoggedOutEvent(PlayerEvent.PlayerLoggedOutEvent event) {
        ServerPlayer player = (ServerPlayer) event.getEntity();
        // remove returns the tracked foundry, or null when the player had none, and clears the
        // entry in the same step.
        FoundryBlockEntity fbe = this.foundryPerPlayer.remove(player);
        // Logout closes the tracked menu and drops the map entry.
        if (fbe != null)
            FoundryPacketHandler.closeMenu(player, fbe);
    }

    /**
     * Holds the foundry each player last right-clicked on the server, so the container open and
     * close events can tell which block entity a menu belongs to. A later click on another foundry
     * overwrites the entry. A container close or a logout removes it.
     */
    HashMap<Player, FoundryBlockEntity> foundryPerPlayer = new HashMap<>();

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // it will be trigger twice, one on each side
        Level level = event.getLevel();

        // The client-side flag on the level lets only one of the two calls through, and only a
        // block entity of the foundry type at the clicked position is recorded.
        if (!level.f_46443_ && level.m_7702_(event.getPos()) instanceof FoundryBlockEntity fbe) {
            // put overwrites any earlier entry, so only the most recent foundry click per player
            // is kept.
            foundryPerPlayer.put(event.getEntity(), fbe); // use to track menu opening and closing
            }
    }

    // called on server
    @SubscribeEvent
    public void onPlayerContainerEventOpen(PlayerContainerEvent.Open event) {
        // Reads the map entry without removing it; the entry stays until the menu closes or the
        // player logs out.
        if (event.getEntity() instanceof ServerPlayer player) {
            FoundryBlockEntity fbe = this.foundryPerPlayer.get(player);
            // The open event fires for every container, so only a foundry menu opened after a
            // foundry was recorded for this player is tracked.
            if (fbe != null && event.getContainer() instanceof FoundryMenu)
                FoundryPacketHandler.openMenu(player,fbe);
            }
    }

    // called on server
    @SubscribeEvent
    public void onPlayerContainerEventClose(PlayerContainerEvent.Close event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The lookup runs before the removal, so closeMenu receives the entry that was still
            // tracked. The removal that follows means the next menu needs a new right-click to be
            // tracked.
            FoundryPacketHandler.closeMenu(player, this.foundryPerPlayer.get(player));
            this.foundryPerPlayer.remove(player);
        }
    }

    @SubscribeEvent
    public void onTooltip(ItemTooltipEvent evt)
    {
        // Stacks without a tag return early and get no extra tooltip lines.
        CompoundTag tag = evt.getItemStack().m_41783_();

        if (tag == null) {
            return;
        }

        // Residue data is parsed from the stack's tag, and lines are appended only when some
        // residue is present.
        FoundryResidues fr = new FoundryResidues(tag);
        if (!fr.isEmpty()) {
            evt.getToolTip().addAll(fr.buildTooltip());
        }
    }

    @Mod.EventBusSubscriber(modid = FoundryMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onCreativeModeTabEvent(BuildCreativeModeTabContentsEvent event){
            // Only the plain foundry item is added, and only to the one tab matched by this key.
            if (event.getTabKey() == CreativeModeTabs.f_256791_)
                event.m_246326_(FOUNDRY_ITEM.get());
        }

        @SubscribeEvent
        public static void onCommonSetup(FMLCommonSetupEvent event) {
            // Registers the stat id under the name "interact_with_foundry" in a built-in registry,
            // then obtains the Stat object for it with a formatter. The packet channel is also set
            // up here, before any login handler can send messages.
            ResourceLocation resourcelocation = new ResourceLocation("giacomos_foundry:open_foundry");
            Registry.m_122961_(BuiltInRegistries.f_256771_, "interact_with_foundry", resourcelocation);
            INTERACT_WITH_FOUNDRY = Stats.f_12988_.m_12899_(resourcelocation, StatFormatter.f_12873_);
            FoundryPacketHandler.init();
        }

        @SubscribeEvent
        public static void onModConfigEvent(final ModConfigEvent.Loading event) {
            final ModConfig config =  event.getConfig();
            // Loading events fire for every mod's config, so configs of other mods are ignored.
            if (!config.getModId().equals(FoundryMod.MODID))
                return;

            // Any exception from building the tables is printed and swallowed, so a bad config
            // does not stop loading.
            try {
                FoundryConfig.setupTables();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Runs only on the client and binds the menu type to the screen constructor used to
         * display it.
         */
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void onClientSetupEvent(FMLClientSetupEvent event) {
            MenuScreens.m_96206_(FoundryMod.MENU_TYPE.get(), FoundryScreen::new);
        }
    }

}
