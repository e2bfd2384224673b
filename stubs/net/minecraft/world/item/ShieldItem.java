package net.minecraft.world.item;

/** Stand-in for Minecraft's ShieldItem: known by its class. */
public class ShieldItem extends Item {}
