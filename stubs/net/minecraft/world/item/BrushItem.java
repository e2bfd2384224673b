package net.minecraft.world.item;

/** Stand-in for Minecraft's BrushItem: known by its class. */
public class BrushItem extends Item {}
