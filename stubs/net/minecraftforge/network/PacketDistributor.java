package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;

/** Stand-in for Forge's PacketDistributor. */
public final class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>();
    public PacketTarget with(Supplier<T> target) { return new PacketTarget(target); }

    /** The clients that have a copy of the target entity. */
    public record PacketTarget(Supplier<?> target) {}
}
