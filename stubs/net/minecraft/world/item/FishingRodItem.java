package net.minecraft.world.item;

/** Stand-in for Minecraft's FishingRodItem. */
public class FishingRodItem extends Item {}
