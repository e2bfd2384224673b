package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Forge's launcher, as a java agent: starts Mixin with the mod's mixin config and passes
 * each class being defined through Mixin's transformer. A class that fails to transform stops the
 * process, as a required mixin config does under Forge.
 */
public final class MixinAgent implements ClassFileTransformer {
    private final IMixinTransformer transformer;
    private MixinAgent(IMixinTransformer transformer) { this.transformer = transformer; }

    public static void premain(String arguments, Instrumentation instrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration("more_enchantment_uses.mixins.json");
        instrumentation.addTransformer(new MixinAgent(MixinAgentService.factory.createTransformer()));
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (redefined != null || loader == null || name.startsWith("org/spongepowered/") || name.startsWith("org/objectweb/")) return null;
        try {
            byte[] transformed = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            return transformed == bytes ? null : transformed;
        } catch (Throwable failure) {
            failure.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }
}
