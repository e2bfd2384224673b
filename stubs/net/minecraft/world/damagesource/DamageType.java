package net.minecraft.world.damagesource;

/** Stand-in for Minecraft's DamageType: compared by identity. */
public final class DamageType {}
