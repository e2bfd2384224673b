package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

/** Stand-in for Forge's DistExecutor. */
public final class DistExecutor {
    private DistExecutor() {}
    /**
     * Treats the process as always the client.
     */
    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) { if (dist == Dist.CLIENT) toRun.get().run(); }
}
