package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's Inventory: only handed to menus. */
public class Inventory {}
