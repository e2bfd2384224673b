/*
 * Retimes cooking for an enchanted furnace in three steps per tick: beginTick snapshots lit time,
 * progress and fraction and clears the flags, advance replaces vanilla's progress step, and
 * finishTick spends any surplus and marks the furnace changed. Progress is counted in tenths of a
 * tick, so each Efficiency level adds one tenth per tick. All shared state lives in the furnace's
 * FurnaceEnchantments object, in package-private fields that persist only across one tick.
 */
package com.seldemex.moreenchantmentuses.furnace;

import com.seldemex.moreenchantmentuses.mixin.FurnaceAccessor;

import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

/**
 * Cooking state transitions for enchanted furnaces. Furnaces without
 * enchantments, and furnaces other than the plain furnace, keep vanilla timing.
 */
public final class FurnaceCooking {
    private FurnaceCooking() {
    }

    /** Samples and resets the per-tick retiming state. */
    public static void beginTick(AbstractFurnaceBlockEntity furnace) {
        FurnaceEnchantments state = FurnaceEnchantments.of(furnace);
        FurnaceAccessor access = (FurnaceAccessor) furnace;
        // Flags start false so finishTick acts only on a completion that advance produced in this
        // same tick.
        state.advanced = state.completed = false;
        state.carryTenths = 0;
        state.previousLitTime = access.moreUses$getLitTime();
        state.previousProgress = access.moreUses$getCookingProgress();
        state.previousFraction = state.cookFractionTenths();
    }

    /** Advances cooking progress, counting in tenths when the furnace has Efficiency. */
    public static void advance(AbstractFurnaceBlockEntity furnace, int vanillaNextProgress) {
        FurnaceAccessor access = (FurnaceAccessor) furnace;
        FurnaceEnchantments state = FurnaceEnchantments.of(furnace);
        // The fallback stores vanilla's proposed progress unchanged, so plain timing is exact.
        if (!FurnaceEnchantments.isVanillaFurnace(furnace) || state.efficiency() == 0) {
            access.moreUses$setCookingProgress(vanillaNextProgress);
            return;
        }
        state.advanced = true;
        // Example: progress 50, fraction 3, Efficiency 2 gives 500 + 3 + 10 + 2 = 515 tenths,
        // stored as progress 51 and fraction 5; Efficiency 5 runs at 1.5 ticks per tick.
        long nextTenths = access.moreUses$getCookingProgress() * 10L
                + state.cookFractionTenths() + 10L + state.efficiency();
        // A total of 0 is treated as 1, so the target is at least 10 tenths and completion is
        // still reachable.
        long totalTenths = Math.max(1, access.moreUses$getCookingTotalTime()) * 10L;
        state.completed = nextTenths >= totalTenths;
        if (state.completed) {
            // Cap progress at the total and carry the surplus into the following items.
            access.moreUses$setCookingProgress(access.moreUses$getCookingTotalTime());
            // Example: total 200 is 2000 tenths; 2004 tenths gives progress 200 and a carry of 4.
            state.carryTenths = (int) (nextTenths - totalTenths);
            state.setCookFractionTenths(0);
        } else {
            access.moreUses$setCookingProgress((int) (nextTenths / 10));
            state.setCookFractionTenths((int) (nextTenths % 10));
        }
    }

    /** Converts accumulated surplus into recipe completions and finalizes the tick. */
    public static void finishTick(Level level, AbstractFurnaceBlockEntity furnace) {
        if (!FurnaceEnchantments.isVanillaFurnace(furnace) || !FurnaceEnchantments.of(furnace).enchanted()) return;
        FurnaceEnchantments state = FurnaceEnchantments.of(furnace);
        FurnaceAccessor access = (FurnaceAccessor) furnace;
        // Each loop pass looks up the smelting recipe for the current contents; with no recipe or
        // no room to burn, the surplus is dropped. The carry becomes a full extra completion only
        // when it covers the whole recipe time in tenths; otherwise it stays as head-start
        // progress on the next item.
        if (state.advanced && state.completed) {
            int carry = state.carryTenths;
            while (carry > 0) {
                SmeltingRecipe recipe = level.m_7465_()
                        .m_44015_(RecipeType.f_44108_, furnace, level).orElse(null);
                if (recipe == null || !access.moreUses$canBurn(level.m_9598_(), recipe,
                        access.moreUses$getItems(), furnace.m_6893_())) { carry = 0; break; }
                int required = Math.max(1, recipe.m_43753_());
                access.moreUses$setCookingTotalTime(required);
                // Example: a carry of 4 against a 200-tick recipe (2000 tenths) stops here,
                // leaving progress 0 and fraction 4.
                if (carry < required * 10L) break;
                if (!access.moreUses$burn(level.m_9598_(), recipe,
                        access.moreUses$getItems(), furnace.m_6893_())) { carry = 0; break; }
                furnace.m_6029_(recipe);
                carry -= required * 10;
            }
            access.moreUses$setCookingProgress(carry / 10);
            state.setCookFractionTenths(carry % 10);
        } else if (!state.advanced && access.moreUses$getCookingProgress() == 0) {
            state.setCookFractionTenths(0);
        }
        // The furnace is marked changed only when lit time, progress or fraction differ from the
        // beginTick snapshot.
        if (state.previousLitTime != access.moreUses$getLitTime()
                || state.previousProgress != access.moreUses$getCookingProgress()
                || state.previousFraction != state.cookFractionTenths()) furnace.m_6596_();
    }
}
