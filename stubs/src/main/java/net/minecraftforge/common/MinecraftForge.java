// Stand-in (stubs/): plain replacement for Forge's main bus holder, not the real Forge.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
    /** The Forge bus: game events (server, player, tooltips). */
    public static final IEventBus EVENT_BUS = new EventBus();

    private MinecraftForge() {
    }
}
