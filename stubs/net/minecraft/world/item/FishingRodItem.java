package net.minecraft.world.item;

/** Stand-in for Minecraft's FishingRodItem: known by its class. */
public class FishingRodItem extends Item {}
