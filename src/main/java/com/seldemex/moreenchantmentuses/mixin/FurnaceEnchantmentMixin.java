/*
 * Adds an extra accept case to Enchantment.canEnchant: for a stack that m_150930_ matches against
 * Items.f_41962_, the enchantments Enchantments.f_44984_ and f_44986_ are accepted at once. The
 * injection runs at the head of the method, so every other item and enchantment pair goes on to
 * the unchanged check.
 */
package com.seldemex.moreenchantmentuses.mixin;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets one specific item accept two specific enchantments, regardless of the enchantment's own
 * acceptance check.
 */
@Mixin(Enchantment.class)
public abstract class FurnaceEnchantmentMixin {

    @Inject(method = "canEnchant", at = @At("HEAD"), cancellable = true)
    private void moreUses$allowFurnaceBooks(ItemStack stack, CallbackInfoReturnable<Boolean> callback) {
        // The double cast through Object is needed because the mixin class is not a subtype of
        // Enchantment at compile time, though at runtime this is the Enchantment instance.
        Enchantment self = (Enchantment) (Object) this;
        if (stack.m_150930_(Items.f_41962_)
                && (self == Enchantments.f_44984_ || self == Enchantments.f_44986_)) {
            // Setting a value on a cancellable callback returns true right away and skips the
            // method body.
            callback.setReturnValue(true);
        }
    }
}
