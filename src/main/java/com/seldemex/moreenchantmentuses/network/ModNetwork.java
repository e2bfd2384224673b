/*
 * Sets up a Forge SimpleChannel carrying one server-to-client message, CreeperReset, which holds a
 * creeper's entity id. register binds that message's encoder, decoder and handler to discriminator
 * 0. resetCreeper sends the message to each client tracking the creeper, and the client handler
 * passes the id to ClientPackets.resetCreeper on the game thread.
 */
package com.seldemex.moreenchantmentuses.network;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {

    /**
     * Both version checks accept only the exact string "1", matching the supplied protocol
     * version.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MoreEnchantmentUses.MOD_ID, "main"),
            () -> "1", version -> "1".equals(version), version -> "1".equals(version));

    private ModNetwork() {}

    public static void register() {
        // The encoder writes the id with m_130130_ and the decoder reads it back with m_130242_.
        // These two calls must stay paired, or the id will be misread.
        CHANNEL.registerMessage(0, CreeperReset.class,
                (message, buffer) -> buffer.m_130130_(message.entityId()),
                buffer -> new CreeperReset(buffer.m_130242_()),
                (message, supplier) -> {
                    NetworkEvent.Context context = supplier.get();
                    // enqueueWork moves the reset onto the game thread. DistExecutor runs it only
                    // on the client, so ClientPackets is reached only there.
                    context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                            Dist.CLIENT,
                            () -> () -> ClientPackets.resetCreeper(message.entityId())));
                    context.setPacketHandled(true);
                },
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    /** Sends the fuse reset of a creeper to all clients tracking it. */
    public static void resetCreeper(Creeper creeper) {
        // The creeper's m_19879_ id is what clients look up with m_6815_ to find the same entity.
        CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> creeper),
                new CreeperReset(creeper.m_19879_()));
    }

    public record CreeperReset(int entityId) {}
}
