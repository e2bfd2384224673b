package net.minecraft.world.item;

/** Stand-in for Minecraft's TridentItem. */
public class TridentItem extends Item {}
