package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;

/** Stand-in for Minecraft's Minecraft. */
public final class Minecraft {
    /**
     * Exists without a running client, unlike Minecraft's.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public static Minecraft m_91087_() { return INSTANCE; }
}
