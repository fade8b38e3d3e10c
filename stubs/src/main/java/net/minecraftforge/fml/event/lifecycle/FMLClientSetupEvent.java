// Stand-in (stubs/): plain replacement for Forge's client setup event, not the real Forge.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    public FMLClientSetupEvent() {
    }
}
