package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's MobEffectInstance. */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int amplifier;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier); }
    public MobEffect m_19544_() { return effect; }

    /** Returns whether the effect is still running. */
    public boolean tick(LivingEntity entity, Runnable onChanged) {
        // onChanged is ignored, while Minecraft's runs it when a hidden effect replaces an expired
        // one.
        if (duration > 0) { if (effect.m_6584_(duration, amplifier)) effect.applyEffectTick(entity, amplifier); duration--; }
        return duration > 0;
    }

    /**
     * Saves only these three ints, while Minecraft's adds more flags.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128405_("Id", effect.id);
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        return tag;
    }

    public static MobEffectInstance load(CompoundTag tag) { return loadSpecifiedEffect(MobEffect.byId(tag.m_128451_("Id")), tag); }

    private static MobEffectInstance loadSpecifiedEffect(MobEffect effect, CompoundTag tag) {
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"));
    }
}
