package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Minecraft's MobEffect: acts every interval ticks, the interval halved per amplifier. */
public class MobEffect {
    private static final List<MobEffect> BY_ID = new ArrayList<>();
    final int id;
    private final int interval;
    /**
     * Ids follow creation order from 0, not Minecraft's registry ids.
     */
    public MobEffect(int interval) { this.interval = interval; this.id = BY_ID.size(); BY_ID.add(this); }
    static MobEffect byId(int id) { return BY_ID.get(id); }
    public boolean m_6584_(int duration, int amplifier) { int ticks = interval >> amplifier; return ticks <= 0 || duration % ticks == 0; }

    public void applyEffectTick(LivingEntity entity, int amplifier) {
        if (this == MobEffects.POISON) {
            if (entity.m_21223_() > 1.0F) entity.m_6469_(new DamageSource(DamageTypes.MAGIC), 1.0F);
        } else if (this == MobEffects.f_19615_) {
            entity.m_6469_(new DamageSource(DamageTypes.WITHER), 1.0F);
        }
    }
}
