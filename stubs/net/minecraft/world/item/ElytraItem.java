package net.minecraft.world.item;

/** Stand-in for Minecraft's ElytraItem. */
public class ElytraItem extends Item {}
