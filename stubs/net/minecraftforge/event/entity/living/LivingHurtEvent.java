package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/** Stand-in for Forge's LivingHurtEvent: posted first. */
public class LivingHurtEvent extends LivingEvent {
    /**
     * Cannot be canceled, unlike Forge's.
     */
    public LivingHurtEvent(LivingEntity entity, DamageSource source, float amount) { super(entity, source, amount); }
}
