package net.minecraft.world.inventory;

/** Stand-in for Minecraft's MenuType: only handed to menus. */
public class MenuType<T> {}
