package net.minecraft.world.item;

/** Stand-in for Minecraft's TridentItem: known by its class. */
public class TridentItem extends Item {}
