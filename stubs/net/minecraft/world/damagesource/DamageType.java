package net.minecraft.world.damagesource;

/** Stand-in for Minecraft's DamageType. */
public final class DamageType {}
