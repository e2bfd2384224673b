/*
 * Replaces the Wither effect's interval test inside MobEffectInstance.tick for players when the
 * level's f_46443_ flag is false. It asks a per-instance WitherClock, fed the amplifier, the leg
 * Wither Protection level and the vanilla answer. The clock's elapsed count is written into the
 * saved tag, read back when the effect is loaded, and copied by the copy constructor, so it
 * survives saves and copies.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.mechanics.EquipmentChecks;
import com.seldemex.moreenchantmentuses.mechanics.WitherClock;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Wither Protection: on the server, the Wither effect's damage interval for players is decided by
 * a per-instance clock that takes the Wither Protection level on the legs into account. The clock's
 * elapsed value is saved with the effect, restored on load and carried over when the effect is copied.
 */
@Mixin(MobEffectInstance.class)
public abstract class MobEffectInstanceMixin {

    /**
     * Each effect instance owns its own clock, so two Wither instances never share elapsed time.
     */
    @Unique
    private final WitherClock moreUses$clock = new WitherClock();

    /**
     * Written only into Wither tags, and read back under the same key by the load hook.
     */
    @Unique
    private static final String MORE_USES_ELAPSED = "more_enchantment_uses:wither_elapsed";

    /**
     * The redirect receives tick's own arguments, entity and onChanged, after the target call's
     * arguments, which lets it inspect the affected entity.
     */
    @Redirect(
            method = "tick",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/effect/MobEffect;isDurationEffectTick(II)Z")
    )
    private boolean moreUses$witherInterval(MobEffect effect, int duration, int amplifier,
            LivingEntity entity, Runnable onChanged) {
        // The vanilla result is always computed, because it is both passed to the clock and
        // returned unchanged in every other case.
        boolean vanilla = effect.m_6584_(duration, amplifier);
        if (effect == MobEffects.f_19615_
                && entity instanceof Player && !entity.m_9236_().f_46443_) {
            int level = EquipmentChecks.level(entity, EquipmentSlot.LEGS,
                    ModEnchantments.WITHER_PROTECTION.get());
            // The clock's answer becomes the interval result, so it decides whether this tick
            // counts as a Wither tick.
            return moreUses$clock.tick(amplifier, level, vanilla);
        }
        return vanilla;
    }

    @Inject(method = "save", at = @At("RETURN"))
    private void moreUses$saveClock(CompoundTag tag, CallbackInfoReturnable<CompoundTag> callback) {
        // Other effects are skipped, so their saved tags gain no extra key.
        if (((MobEffectInstance) (Object) this).m_19544_() == MobEffects.f_19615_) {
            callback.getReturnValue().m_128405_(MORE_USES_ELAPSED, moreUses$clock.elapsed());
        }
    }

    @Inject(method = "loadSpecifiedEffect", at = @At("RETURN"))
    private static void moreUses$loadClock(MobEffect effect, CompoundTag tag,
            CallbackInfoReturnable<MobEffectInstance> callback) {
        // The null check covers a load that produced no instance. Only Wither instances get their
        // clock restored.
        if (effect == MobEffects.f_19615_ && callback.getReturnValue() != null) {
            ((MobEffectInstanceMixin) (Object) callback.getReturnValue()).moreUses$clock
                    .restore(tag.m_128451_(MORE_USES_ELAPSED));
        }
    }

    @Inject(method = "<init>(Lnet/minecraft/world/effect/MobEffectInstance;)V", at = @At("RETURN"))
    private void moreUses$copyClock(MobEffectInstance other, CallbackInfo callback) {
        // The other instance is cast to this mixin type to reach its unique clock field. Without
        // this step, a copy would start its clock from scratch.
        moreUses$clock.restore(((MobEffectInstanceMixin) (Object) other).moreUses$clock.elapsed());
    }
}
