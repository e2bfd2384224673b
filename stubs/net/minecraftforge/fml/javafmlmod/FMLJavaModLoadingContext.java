package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

/** Stand-in for Forge's FMLJavaModLoadingContext. */
public class FMLJavaModLoadingContext {
    private final EventBus modEventBus = new EventBus();
    public EventBus getModEventBus() { return modEventBus; }
}
