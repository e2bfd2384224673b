/*
 * Runs after Item.getEnchantmentValue computes its result and replaces a 0 with 1 when
 * ToolEligibility.isMeleeTool accepts the item. Every nonzero value, and every item it rejects,
 * keeps the original result.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.enchantment.ToolEligibility;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives melee tools that have no enchantment value an enchantment value of 1.
 */
@Mixin(Item.class)
public abstract class ItemMixin {

    @Inject(method = "getEnchantmentValue()I", at = @At("RETURN"), cancellable = true)
    private void moreUses$allowUtilityTools(CallbackInfoReturnable<Integer> callback) {
        // The zero test comes first, so the eligibility lookup runs only for items that would
        // otherwise have no enchantment value.
        if (callback.getReturnValue() == 0
                && ToolEligibility.isMeleeTool((Item) (Object) this)) {
            callback.setReturnValue(1);
        }
    }
}
