package net.minecraft.world.item;

/** Stand-in for Minecraft's FlintAndSteelItem: known by its class. */
public class FlintAndSteelItem extends Item {}
