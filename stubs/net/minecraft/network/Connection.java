package net.minecraft.network;

/** Stand-in for Minecraft's Connection: only handed to packet handlers. */
public class Connection {}
