package net.minecraft.world.item;

/** Stand-in for Minecraft's ElytraItem: known by its class. */
public class ElytraItem extends Item {}
