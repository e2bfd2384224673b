package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's ForgeRegistry: values by id, in the order they were registered. */
public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    void register(ResourceLocation id, T value) { entries.put(id, value); }
    public T getValue(ResourceLocation id) { return entries.get(id); }
    public Map<ResourceLocation, T> getEntries() { return entries; }
    public Collection<T> getValues() { return entries.values(); }
}
