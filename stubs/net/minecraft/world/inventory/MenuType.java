package net.minecraft.world.inventory;

/** Stand-in for Minecraft's MenuType. */
public class MenuType<T> {}
