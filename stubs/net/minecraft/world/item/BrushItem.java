package net.minecraft.world.item;

/** Stand-in for Minecraft's BrushItem. */
public class BrushItem extends Item {}
