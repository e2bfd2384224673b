/*
 * After a furnace block is placed, copies the enchantments of the placed item into that furnace's
 * FurnaceEnchantments. It then marks the entity changed and sends a block update. This runs only
 * on the non-f_46443_ side, and only for entities that pass isVanillaFurnace.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractFurnaceBlock.class)
public abstract class AbstractFurnaceBlockMixin {
    @Inject(method = "setPlacedBy", at = @At("TAIL"))
    private void moreUses$placeEnchantments(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack, CallbackInfo callback) {
        // A missing or non-furnace entity at pos fails the pattern, and nothing happens.
        if (!level.f_46443_
                && level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity furnace
                && FurnaceEnchantments.isVanillaFurnace(furnace)) {
            // Reads enchantments from the placed item stack, which the entity does not receive on
            // its own.
            FurnaceEnchantments.of(furnace).fromItem(stack);
            // Old and new state passed below are the same, since only entity data changed.
            furnace.m_6596_();
            // Flag 2: send the update to clients
            level.m_7260_(pos, state, state, 2);
        }
    }
}
