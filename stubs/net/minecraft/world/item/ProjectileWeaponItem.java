package net.minecraft.world.item;

/** Stand-in for Minecraft's ProjectileWeaponItem. */
public class ProjectileWeaponItem extends Item {}
