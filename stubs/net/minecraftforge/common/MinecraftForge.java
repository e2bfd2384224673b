package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

/** Stand-in for Forge's MinecraftForge. */
public final class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
    private MinecraftForge() {}
}
