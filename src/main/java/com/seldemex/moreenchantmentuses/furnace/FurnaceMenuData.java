package com.seldemex.moreenchantmentuses.furnace;

import com.seldemex.moreenchantmentuses.mixin.FurnaceAccessor;

import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

/**
 * Keeps vanilla's progress arrows correct for enchanted furnaces. Fuel is
 * scaled whenever its total exceeds the signed-short range, and cooking is
 * exposed on a denser scale.
 */
public final class FurnaceMenuData implements ContainerData {
    private final ContainerData original;
    private final AbstractFurnaceBlockEntity furnace;
    private final FurnaceAccessor access;
    private final FurnaceEnchantments enchantments;

    public FurnaceMenuData(ContainerData original, AbstractFurnaceBlockEntity furnace, FurnaceEnchantments enchantments) {
        this.original = original;
        this.furnace = furnace;
        this.access = (FurnaceAccessor) furnace;
        this.enchantments = enchantments;
    }

    @Override
    public int m_6413_(int index) {
        if (!FurnaceEnchantments.isVanillaFurnace(furnace) || !enchantments.enchanted()) return original.m_6413_(index);
        if (index == 0 || index == 1) {
            int duration = access.moreUses$getLitDuration();
            // Totals that fit a short are passed through, since the container sync sends values as
            // shorts.
            if (duration <= Short.MAX_VALUE) return original.m_6413_(index);
            if (index == 1) return Short.MAX_VALUE;
            int remaining = access.moreUses$getLitTime();
            // For long burns both values are rescaled to a total of 32767; any remaining fuel
            // shows at least 1, so the flame does not go out early.
            return remaining <= 0 ? 0 : Math.max(1, (int) Math.min(Short.MAX_VALUE, (long) remaining * Short.MAX_VALUE / duration));
        }
        if (index == 2 || index == 3) {
            int total = Math.max(1, access.moreUses$getCookingTotalTime());
            // Both slots move together: slot two is the progress and slot
            // three the total, both on a ten-fold scale.
            int denominator = (int) Math.min(Short.MAX_VALUE, total * 10L);
            if (index == 3) return denominator;
            long progressTenths = access.moreUses$getCookingProgress() * 10L + enchantments.cookFractionTenths();
            // Progress is rescaled to the capped denominator and cannot run past it.
            return (int) Math.min(denominator, progressTenths * denominator / (total * 10L));
        }
        return original.m_6413_(index);
    }

    @Override public void m_8050_(int index, int value) { original.m_8050_(index, value); }
    @Override public int m_6499_() { return original.m_6499_(); }
}
