/*
 * Replaces one hurt call in MobEffect.applyEffectTick with PoisonContext.hurt, which gets the same
 * entity, source and amount. Because ordinal 0 picks only the first matching m_6469_ call, later
 * calls in that method stay as they are.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.mechanics.PoisonContext;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(MobEffect.class)
public abstract class MobEffectMixin {
    /**
     * Poison's hurt, the first in the effect tick, goes through PoisonContext so its cap can match the hit.
     */
    @Redirect(
            method = "applyEffectTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/LivingEntity;m_6469_(Lnet/minecraft/world/damagesource/DamageSource;F)Z",
                    ordinal = 0
            )
    )
    private boolean moreUses$poisonHurt(LivingEntity entity, DamageSource source, float amount) {
        // Returning PoisonContext's boolean keeps the caller's flow the same as with the direct
        // call.
        return PoisonContext.hurt(entity, source, amount);
    }
}
