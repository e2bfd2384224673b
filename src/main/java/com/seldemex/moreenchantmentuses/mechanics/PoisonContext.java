package com.seldemex.moreenchantmentuses.mechanics;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Tracks the poison hit currently being applied on this thread. */
public final class PoisonContext {
    private record Hit(LivingEntity entity, DamageSource source) {
    }

    private static final ThreadLocal<Hit> ACTIVE = new ThreadLocal<>();

    private PoisonContext() {
    }

    /** Hurts with a fresh copy of the source so the hit can be matched by identity. */
    public static boolean hurt(LivingEntity entity, DamageSource source, float amount) {
        Hit previous = ACTIVE.get();
        // A new instance per hit lets matches() compare by identity without catching other hits
        // that share the original source.
        DamageSource poisonSource = new DamageSource(
                source.m_269150_(),
                source.m_7640_(),
                source.m_7639_(),
                source.m_7270_()
        );
        // The previous hit is kept so a nested hurt call restores the outer one afterwards.
        ACTIVE.set(new Hit(entity, poisonSource));
        try {
            return entity.m_6469_(poisonSource, amount);
        } finally {
            // Removing rather than setting null keeps no stale entry on the thread.
            if (previous == null) {
                ACTIVE.remove();
            } else {
                ACTIVE.set(previous);
            }
        }
    }

    public static boolean matches(LivingEntity entity, DamageSource source) {
        Hit hit = ACTIVE.get();
        // Both entity and source are compared by reference, not equals.
        return hit != null && hit.entity == entity && hit.source == source;
    }
}
