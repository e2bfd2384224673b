package net.minecraftforge.fml;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Stand-in for Forge's mod loading, for a client in single player: constructs the mod, registers its
 * event bus subscribers, opens the registries, registers the client's renderers and reads the loot
 * modifiers. A mod is loaded once per process.
 */
public final class ModLoader {
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final Set<Class<?>> LOADED = new HashSet<>();
    private ModLoader() {}

    public static synchronized void load(Class<?> modClass) throws Exception {
        if (!LOADED.add(modClass)) return;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        // Ignores each subscriber's modid and scans only the mod class's package, where Forge
        // scans the whole mod file and keeps subscribers whose modid matches.
        for (Class<?> subscriber : subscribers(modClass)) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (List.of(info.value()).contains(Dist.CLIENT)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }

        for (ForgeRegistry<?> registry : ForgeRegistries.all()) context.getModEventBus().post(new RegisterEvent(registry));
        context.getModEventBus().post(new EntityRenderersEvent.RegisterRenderers());
        LootModifierManager.load();
    }

    /** Finds the subscribers in the mod's package by reading the class files, so no mixin class is loaded. */
    private static List<Class<?>> subscribers(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(annotation -> annotation.desc.equals(SUBSCRIBER))) {
                    found.add(Class.forName(node.name.replace('/', '.')));
                }
            }
        }

        return found;
    }
}
