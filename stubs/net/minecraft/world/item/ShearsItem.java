package net.minecraft.world.item;

/** Stand-in for Minecraft's ShearsItem: known by its class. */
public class ShearsItem extends Item {}
