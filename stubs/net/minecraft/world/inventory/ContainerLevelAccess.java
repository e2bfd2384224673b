package net.minecraft.world.inventory;

/** Stand-in for Minecraft's ContainerLevelAccess: only handed to menus. */
public interface ContainerLevelAccess {}
