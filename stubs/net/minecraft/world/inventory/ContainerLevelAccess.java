package net.minecraft.world.inventory;

/** Stand-in for Minecraft's ContainerLevelAccess. */
public interface ContainerLevelAccess {}
