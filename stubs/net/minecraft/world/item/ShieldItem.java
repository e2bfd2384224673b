package net.minecraft.world.item;

/** Stand-in for Minecraft's ShieldItem. */
public class ShieldItem extends Item {}
