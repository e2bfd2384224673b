package net.minecraft.network;

/** Stand-in for Minecraft's Connection. */
public class Connection {}
