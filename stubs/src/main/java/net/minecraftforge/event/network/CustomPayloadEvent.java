// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraftforge.event.network;

import net.minecraftforge.eventbus.api.Event;

public class CustomPayloadEvent extends Event {
    /** Where a message came from; the stand-in has one connection, server to client. */
    public static class Context {
        /** Runs the work on the client's thread, which in the stand-in is the thread that delivers messages. */
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}
