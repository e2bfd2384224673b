package net.minecraft.world.level.storage.loot.parameters;

/** Stand-in for Minecraft's LootContextParam: compared by identity. */
public final class LootContextParam<T> {}
