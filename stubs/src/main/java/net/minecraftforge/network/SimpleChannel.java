// Stand-in (stubs/) for the host game: not the real Minecraft or Forge, just enough to run the mod.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import io.netty.util.AttributeKey;
import io.netty.util.DefaultAttributeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;

/**
 * Messages registered with an encoder, a decoder and a handler. A message sent to the player is
 * encoded into a fresh buffer, decoded, and handed to its handler, as the client would receive it.
 */
public class SimpleChannel {
    /** Every channel made, by name. */
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();
    private static final DefaultAttributeMap CONNECTION = new DefaultAttributeMap();

    private final ResourceLocation name;
    /**
     * Only printed; no version is checked between sides, unlike Forge.
     */
    private final int version;
    private final Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
    private final List<Class<?>> order = new ArrayList<>();

    SimpleChannel(ResourceLocation name, int version) {
        this.name = name;
        this.version = version;
        CHANNELS.put(name, this);
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type) {
        return new MessageBuilder<>(this, type);
    }

    public List<Class<?>> getMessageTypes() {
        return order;
    }

    public void send(Object msg, PacketDistributor.PacketTarget target) {
        deliver(messages.get(msg.getClass()), msg, target);
    }

    private <M> void deliver(MessageBuilder<M> builder, Object msg, PacketDistributor.PacketTarget target) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        builder.encoder.accept(builder.type.cast(msg), buf);
        int size = buf.readableBytes();
        M received = builder.decoder.apply(buf);
        System.out.println("network " + name + " v" + version + ": " + builder.type.getSimpleName() + " (" + size + " bytes) to " + target.target());
        // The handler runs on the sending thread before send returns, not later on a client's
        // network thread as in Forge.
        builder.handle(received);
    }

    public interface ContextAwareHandler<C, M> {
        void handle(C context, M msg, CustomPayloadEvent.Context ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private AttributeKey<?> key;
        private ContextAwareHandler<?, M> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type) {
            this.channel = channel;
            this.type = type;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public <C> MessageBuilder<M> consumerNetworkThread(AttributeKey<C> key, ContextAwareHandler<C, M> handler) {
            this.key = key;
            this.handler = handler;
            return this;
        }

        public SimpleChannel add() {
            channel.messages.put(type, this);
            channel.order.add(type);
            return channel;
        }

        @SuppressWarnings("unchecked")
        private <C> void handle(M msg) {
            // Nothing ever sets an attribute on CONNECTION, so the context handed to every handler
            // is null, where Forge reads it from the connection's attributes.
            C context = (C) CONNECTION.attr(key).get();
            ((ContextAwareHandler<C, M>) handler).handle(context, msg, new CustomPayloadEvent.Context());
        }
    }
}
