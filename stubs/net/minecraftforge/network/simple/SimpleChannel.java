package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Stand-in for Forge's SimpleChannel: a message is written with its index and encoder, read back with
 * its decoder and handled for the client in this process. Nothing is sent where the client or the
 * server refuses the channel's version.
 */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    private final boolean accepted;

    public SimpleChannel(String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        accepted = clientAcceptedVersions.test(version) && serverAcceptedVersions.test(version);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> sent = (Message<M>) byType.get(message.getClass());
        boolean tracked = !(target.target().get() instanceof Entity entity) || Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_()) != null;
        if (!accepted || sent == null || !tracked) return;
        FriendlyByteBuf buffer = new FriendlyByteBuf().m_130130_(sent.index());
        sent.encoder().accept(message, buffer);
        receive(buffer);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(FriendlyByteBuf buffer) {
        Message<M> received = (Message<M>) byIndex.get(buffer.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context();
        received.handler().accept(received.decoder().apply(buffer), () -> context);
    }
}
