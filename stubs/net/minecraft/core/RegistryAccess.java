package net.minecraft.core;

/** Stand-in for Minecraft's RegistryAccess: handed to recipes, holds nothing the stand-in reads. */
public class RegistryAccess {}
