package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.EventBus;

/** Stand-in for Forge's DeferredRegister: creates and registers its entries when the registry opens. */
public class DeferredRegister<T> {
    private final ForgeRegistry<T> registry;
    private final String modId;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private DeferredRegister(ForgeRegistry<T> registry, String modId) { this.registry = registry; this.modId = modId; }
    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        // A repeated name is stored again without a check, unlike Forge, which throws
        // IllegalArgumentException on a duplicate registration.
        entries.put(object, supplier);
        return object;
    }

    @SuppressWarnings("unchecked")
    public void register(EventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() != registry) return;
            entries.forEach((object, supplier) -> {
                T value = supplier.get();
                registry.register(object.getId(), value);
                ((RegistryObject<T>) object).value = value;
            });
        });
    }
}
