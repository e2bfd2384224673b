package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Forge's LivingDamageEvent: posted last, before health is lowered. */
public class LivingDamageEvent extends LivingEvent {
    public LivingDamageEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source, amount); }
}
