package net.minecraft.world.item;

/** Stand-in for Minecraft's TieredItem: known by its class. */
public class TieredItem extends Item {}
