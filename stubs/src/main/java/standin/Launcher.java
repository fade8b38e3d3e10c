// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.RegisterEvent;

/**
 * What Forge and the game do around the mod: loads it, runs one server world with one player, and
 * plays the player's actions from a script, one a line. The game directory is the working directory.
 * Usage: Launcher SCRIPT [MOD_CLASS]; a relative SCRIPT is read from the folder in -Dstandin.base.
 */
public class Launcher {
    private final String modId;
    private final IEventBus modBus;
    private MinecraftServer server;
    private ServerLevel level;
    private ServerPlayer player;
    private final RandomSource clientRandom = RandomSource.create(2);
    private final List<Entity> lastBreak = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Launcher SCRIPT [MOD_CLASS]");
            System.exit(2);
        }
        Path script = Paths.get(System.getProperty("standin.base", "")).resolve(args[0]);
        Launcher launcher = new Launcher(args.length > 1 ? args[1] : null);
        launcher.start();
        for (String line : Files.readAllLines(script, StandardCharsets.UTF_8)) {
            String command = line.contains("#") ? line.substring(0, line.indexOf('#')).trim() : line.trim();
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("> " + command);
            if (command.equals("stop")) {
                break;
            }
            try {
                launcher.run(command);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace();
            }
            launcher.afterCommand();
        }
        launcher.stop();
    }

    /** Reads mods.toml, finds the @Mod class with its modId, constructs it and wires its subscribers. */
    Launcher(String modClass) throws Exception {
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/mods.toml");
        try (InputStream in = toml.openStream()) {
            List<Config> mods = new TomlParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).get("mods");
            modId = mods.get(0).get("modId");
        }
        List<Class<?>> classes = new ArrayList<>();
        Packs.list("", ".class").forEach(path -> {
            try {
                classes.add(Class.forName(path.substring(0, path.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // not a class of the mod's pack
            }
        });
        Class<?> main = modClass != null ? Class.forName(modClass) : classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod class for " + modId));
        System.out.println("loading mod " + modId + " (" + main.getName() + ")");
        ModLoadingContext.get().setActiveModId(modId);
        modBus = FMLJavaModLoadingContext.get().getModEventBus();
        main.getDeclaredConstructor().newInstance();
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // The subscriber's value() sides are not checked, so client-only subscribers are
            // registered too; Forge skips those not meant for the running side.
            if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) {
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
    }

    void start() {
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Both setup events go to the one process, one after the other on this thread; Forge posts
        // client setup only on a client.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
                BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.f_256771_)) {
            registry.entries().forEach((key, value) -> {
                if (key.getNamespace().equals(modId) || String.valueOf(value).startsWith(modId + ":")) {
                    System.out.println("registered " + registry.getName() + " " + key + (value instanceof ResourceLocation ? " = " + value : ""));
                }
            });
        }
        SimpleChannel.CHANNELS.forEach((name, channel) -> System.out.println("channel " + name + " "
                + channel.getMessageTypes().stream().map(Class::getSimpleName).toList()));
        for (var tab : CreativeModeTabs.tabs()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            System.out.println("tab " + tab + " " + event.getEntries());
        }
        RecipeManager recipes = new RecipeManager();
        System.out.println("recipes " + recipes.m_44051_().size());
        server = new MinecraftServer(recipes, 1);
        level = server.m_129880_(Level.f_46428_);
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            // Only SERVER configs are loaded, once, into world/serverconfig; COMMON and CLIENT
            // configs registered by the mod never get a file or a Loading event here, while Forge
            // loads those from the config folder.
            if (config.getType() == ModConfig.Type.SERVER) {
                config.load(Paths.get("world", "serverconfig"), modBus);
                System.out.println("config world/serverconfig/" + config.getFileName() + " loaded");
            }
        }
        MinecraftForge.EVENT_BUS.register(new Object() {
            @net.minecraftforge.eventbus.api.SubscribeEvent
            public void onSmelted(PlayerEvent.ItemSmeltedEvent event) {
                System.out.println("event ItemSmeltedEvent " + event.getSmelting());
            }
        });
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        player = new ServerPlayer("Dev", level, new Vec3(0.5, 64, 0.5));
        System.out.println("player Dev logged in");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    void stop() {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        MinecraftForge.EVENT_BUS.post(new ServerStoppedEvent(server));
        System.out.println("server stopped");
    }

    /** Syncs the open menu and prints what the command made happen in the world. */
    void afterCommand() {
        player.syncMenu();
        if (!level.happenings.isEmpty()) {
            System.out.println("happened: " + happenings());
        }
    }

    private String happenings() {
        StringBuilder sb = new StringBuilder();
        level.happenings.forEach((what, n) -> sb.append(sb.length() > 0 ? ", " : "").append(n).append(" x ").append(what));
        level.happenings.clear();
        return sb.length() == 0 ? "nothing" : sb.toString();
    }

    void run(String command) {
        String[] a = command.split("\\s+");
        switch (a[0]) {
            case "hand" -> {
                player.getInventory().m_6836_(0, stack(a, 1));
                System.out.println("hand " + player.getMainHandItem());
            }
            case "place" -> place(pos(a), Direction.byName(a[4]));
            case "use" -> use(pos(a));
            case "slot" -> slot(Integer.parseInt(a[1]), stack(a, 2));
            case "take" -> take(Integer.parseInt(a[1]));
            case "shift" -> System.out.println("shift " + a[1] + " moved " + menu().m_7648_(player, Integer.parseInt(a[1])));
            case "close" -> {
                menu();
                player.closeContainer();
                System.out.println("menu closed");
            }
            case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
            case "show" -> show(pos(a));
            case "screen" -> screen(a.length > 2 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 0);
            case "break" -> breakBlock(pos(a));
            case "pickup" -> {
                ItemEntity item = (ItemEntity) lastBreak.get(Integer.parseInt(a[1]) - 1);
                level.entities.remove(item);
                // Puts the item at inventory index 0 through the same call the hand command uses,
                // replacing what was there, where the game merges a picked-up item into the
                // inventory.
                player.getInventory().m_6836_(0, item.getItem());
                System.out.println("hand " + player.getMainHandItem());
            }
            case "tooltip" -> player.getMainHandItem().getTooltipLines(player).forEach(c -> System.out.println("tooltip " + c.getString()));
            case "insert" -> insert(pos(a), Direction.byName(a[4]), stack(a, 5));
            case "extract" -> System.out.println("extracted " + handler(pos(a), Direction.byName(a[4]))
                    .extractItem(Integer.parseInt(a[5]), Integer.parseInt(a[6]), false));
            case "reload" -> reload(pos(a));
            case "rotate" -> {
                BlockPos pos = pos(a);
                transform(pos, level.getBlockState(pos).m_60717_(Rotation.valueOf(a[4].toUpperCase())));
            }
            case "mirror" -> {
                BlockPos pos = pos(a);
                BlockState state = level.getBlockState(pos);
                transform(pos, state.m_60734_().m_6943_(state, Mirror.valueOf(a[4].toUpperCase())));
            }
            default -> System.out.println("unknown command " + a[0]);
        }
    }

    private BlockPos pos(String[] a) {
        BlockPos pos = new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
        player.setPos(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 1.5));
        return pos;
    }

    /** ITEM [COUNT] [damage=N] [name=TEXT], read from a[from]; the name takes the rest of the line. */
    private static ItemStack stack(String[] a, int from) {
        String id = a[from].contains(":") ? a[from] : "minecraft:" + a[from];
        Item item = BuiltInRegistries.ITEM.getValue(new ResourceLocation(id));
        if (item == Items.f_41852_) {
            throw new IllegalArgumentException("unknown item " + id);
        }
        ItemStack stack = new ItemStack(item);
        for (int i = from + 1; i < a.length; i++) {
            if (a[i].startsWith("damage=")) {
                stack.m_41721_(Integer.parseInt(a[i].substring(7)));
            } else if (a[i].startsWith("name=")) {
                stack.m_41714_(Component.m_237113_(String.join(" ", List.of(a).subList(i, a.length)).substring(5)));
                break;
            } else {
                stack.m_41764_(Integer.parseInt(a[i]));
            }
        }
        return stack;
    }

    /**
     * Places without checking whether the block can stand there or the space is free, which the
     * game's BlockItem placement does.
     */
    private void place(BlockPos pos, Direction looking) {
        ItemStack hand = player.getMainHandItem();
        if (!(hand.m_41720_() instanceof BlockItem blockItem)) {
            System.out.println("cannot place " + hand);
            return;
        }
        Block block = blockItem.getBlock();
        BlockState state = block.m_5573_(new BlockPlaceContext(level, player, hand, pos, looking));
        level.m_7731_(pos, state, 3);
        block.m_6402_(level, pos, state, player, hand);
        hand.m_41774_(1);
        System.out.println("placed " + level.getBlockState(pos) + " at " + pos);
    }

    private void use(BlockPos pos) {
        AbstractContainerMenu before = player.containerMenu;
        BlockState state = level.getBlockState(pos);
        // Listeners cannot stop what follows here, unlike Forge, where a cancelled RightClickBlock
        // keeps the block from being used.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, pos));
        System.out.println("use " + state + ": " + state.m_60734_().m_6227_(state, level, pos, player,
                InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP)));
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (player.containerMenu != null && player.containerMenu != before) {
            System.out.println("menu " + player.containerMenu.containerId + " " + player.containerMenu.getClass().getSimpleName()
                    + ", screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        }
    }

    private AbstractContainerMenu menu() {
        if (player.containerMenu == null) {
            throw new IllegalStateException("no menu open");
        }
        return player.containerMenu;
    }

    /** The player puts the stack into the slot, as much as the slot takes. */
    private void slot(int index, ItemStack stack) {
        // The stack goes straight into the slot, not through the menu's click handling that a real
        // client click goes through.
        Slot slot = menu().f_38839_.get(index);
        ItemStack there = slot.m_7993_();
        int room = slot.m_5866_(stack) - (there.m_41619_() ? 0 : there.m_41613_());
        if (!slot.m_5857_(stack) || !there.m_41619_() && !ItemStack.m_150942_(there, stack) || room <= 0) {
            System.out.println("slot " + index + " refuses " + stack);
            return;
        }
        int n = Math.min(room, stack.m_41613_());
        if (there.m_41619_()) {
            slot.m_5852_(stack.split(n));
        } else {
            stack.m_41774_(n);
            there.m_41769_(n);
            slot.m_5852_(there);
        }
        System.out.println("slot " + index + " now " + slot.m_7993_() + (stack.m_41619_() ? "" : ", " + stack.m_41613_() + " left over"));
    }

    private void take(int index) {
        Slot slot = menu().f_38839_.get(index);
        if (!slot.m_6657_()) {
            System.out.println("slot " + index + " is empty");
            return;
        }
        ItemStack taken = slot.m_6201_(slot.m_7993_().m_41613_());
        slot.m_142406_(player, taken);
        System.out.println("took " + taken);
        // A copy of what was taken goes straight into the player's inventory, where a click in the
        // game puts it on the cursor.
        player.getInventory().add(taken.m_41777_());
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) {
                player.closeContainer();
                System.out.println("menu closed: no longer valid");
            }
            player.syncMenu();
            for (BlockPos pos : level.positions()) {
                BlockState state = level.getBlockState(pos);
                if (state.hasProperty(BlockStateProperties.f_61443_) && state.m_61143_(BlockStateProperties.f_61443_)) {
                    state.m_60734_().m_214162_(state, level, pos, clientRandom);
                }
            }
        }
        System.out.println("tick " + n + " (server tick " + server.m_129921_() + "): " + happenings());
    }

    private void show(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        System.out.println("show " + pos + ": " + state + " light " + state.getLightEmission());
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof Container container) {
            for (int i = 0; i < container.m_6643_(); i++) {
                System.out.println("  slot " + i + ": " + container.m_8020_(i));
            }
        }
        if (be != null) {
            StringBuilder fields = new StringBuilder();
            for (var f : be.getClass().getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                    try {
                        fields.append("  ").append(f.getName()).append('=').append(f.get(be)).append('\n');
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            System.out.print(fields);
        }
        if (state.m_60734_().m_7278_(state)) {
            System.out.println("  comparator " + state.m_60734_().m_6782_(state, level, pos));
        }
    }

    private void screen(int mouseX, int mouseY) {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + " mouse " + mouseX + "," + mouseY);
        screen.m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
    }

    /** The block entity stays for the loot; setting air runs onRemove; the drops spawn as items. */
    private void breakBlock(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockEntity be = level.m_7702_(pos);
        int before = level.entities.size();
        level.m_7731_(pos, Blocks.AIR.m_49966_(), 3);
        // The LootParams.Builder here holds one parameter, be; when a player breaks a block the
        // game also supplies the position, the tool and the breaking player.
        for (ItemStack drop : state.m_60734_().m_49635_(state, new LootParams.Builder().withParameter(LootContextParams.f_81462_, be))) {
            if (!drop.m_41619_()) {
                level.spawnItem(pos, drop);
            }
        }
        lastBreak.clear();
        lastBreak.addAll(level.entities.subList(before, level.entities.size()));
        System.out.println("broke " + state);
        for (int i = 0; i < lastBreak.size(); i++) {
            Entity e = lastBreak.get(i);
            System.out.println("  " + (i + 1) + ": " + (e instanceof ItemEntity item ? "item " + item.getItem()
                    : e instanceof ExperienceOrb orb ? "experience orb " + orb.value : e.getName()));
        }
    }

    private IItemHandler handler(BlockPos pos, Direction side) {
        BlockEntity be = level.m_7702_(pos);
        IItemHandler handler = be == null ? null : be.getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElse(null);
        if (handler == null) {
            throw new IllegalStateException("no item handler on the " + side.getName() + " of " + pos);
        }
        return handler;
    }

    private void insert(BlockPos pos, Direction side, ItemStack stack) {
        IItemHandler handler = handler(pos, side);
        int count = stack.m_41613_();
        for (int i = 0; i < handler.getSlots(); i++) {
            stack = handler.insertItem(i, stack, false);
        }
        System.out.println("inserted " + (count - stack.m_41613_()) + ", " + stack.m_41613_() + " left over");
    }

    /** The chunk unloads and loads again: the block entity goes to NBT and a new one is loaded from it. */
    private void reload(BlockPos pos) {
        BlockEntity old = level.m_7702_(pos);
        CompoundTag tag = old.saveWithoutMetadata();
        level.removeBlockEntity(pos);
        BlockState state = level.getBlockState(pos);
        BlockEntity fresh = ((net.minecraft.world.level.block.EntityBlock) state.m_60734_()).m_142194_(pos, state);
        level.setBlockEntity(pos, fresh);
        fresh.m_142466_(tag);
        System.out.println("reloaded " + pos + " " + tag);
    }

    /** Sets the turned or mirrored state in place, as a structure placement would. */
    private void transform(BlockPos pos, BlockState state) {
        level.m_7731_(pos, state, 3);
        System.out.println("now " + level.getBlockState(pos));
    }
}
