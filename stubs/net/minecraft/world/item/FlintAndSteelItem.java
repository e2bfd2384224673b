package net.minecraft.world.item;

/** Stand-in for Minecraft's FlintAndSteelItem. */
public class FlintAndSteelItem extends Item {}
