package net.minecraft.util;

/** Stand-in for Minecraft's Mth. */
public final class Mth {
    private Mth() {}
    public static int m_14045_(int value, int min, int max) { return Math.min(max, Math.max(min, value)); }
}
