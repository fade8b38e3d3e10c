// Stand-in (stubs/): plain replacement for Forge's Java mod loading context, not the real Forge.
package net.minecraftforge.fml.javafmlmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

public class FMLJavaModLoadingContext {
    private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new ConcurrentHashMap<>();

    private final IEventBus modEventBus = new EventBus();

    private FMLJavaModLoadingContext() {
    }

    /** The context of the active mod id, created on first use. */
    public static FMLJavaModLoadingContext get() {
        String id = ModLoadingContext.get().getActiveNamespace();
        return CONTEXTS.computeIfAbsent(id, k -> new FMLJavaModLoadingContext());
    }

    /** The mod bus of this mod: one per mod id. */
    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
