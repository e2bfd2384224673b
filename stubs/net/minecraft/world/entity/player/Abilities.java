package net.minecraft.world.entity.player;

/** Stand-in for Minecraft's Abilities: whether the player builds instantly. */
public class Abilities {
    public boolean f_35937_;
}
