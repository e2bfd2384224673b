package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft's Attribute: compared by identity. */
public class Attribute {}
