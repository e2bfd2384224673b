package net.minecraft.world.item;

/** Stand-in for Minecraft's ProjectileWeaponItem: known by its class. */
public class ProjectileWeaponItem extends Item {}
