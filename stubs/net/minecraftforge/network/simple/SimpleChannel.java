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
 * Stand-in for Forge's SimpleChannel: a message is encoded, decoded and handled for the client in this
 * process, where the client has the target entity and both sides accept the channel's version.
 */
public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();
    private final boolean accepted;

    public SimpleChannel(String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        accepted = clientAcceptedVersions.test(version) && serverAcceptedVersions.test(version);
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // The index and direction are ignored here, unlike Forge, which writes the index as the
        // discriminator the receiving side decodes by.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> codec = (Message<M>) messages.get(message.getClass());
        Entity entity = (Entity) target.target().get();
        if (!accepted || codec == null || Minecraft.m_91087_().f_91073_.m_6815_(entity.m_19879_()) == null) return;
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        codec.encoder().accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        codec.handler().accept(codec.decoder().apply(buffer), () -> context);
    }
}
