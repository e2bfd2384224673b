/*
 * Restricts the anvil when the pair checked in moreUses$isFurnaceBook is present. At createResult
 * HEAD, stacks larger than one are rejected before vanilla runs. At RETURN, a valid result is
 * recorded as copies of both inputs, the result and the cost. mayPickup then asks
 * moreUses$canTakeFurnaceResult, which requires the live slots and cost to still equal that
 * snapshot and the player to afford it. Other anvil uses pass while no snapshot is guarded.
 */
package com.seldemex.moreenchantmentuses.mixin;

import com.seldemex.moreenchantmentuses.furnace.FurnaceAnvilGuard;

import java.util.Map;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Binds taking a furnace-and-book anvil result to a server-side snapshot of
 * the inputs, the result and the cost.
 */
@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu implements FurnaceAnvilGuard {
    /**
     * DataSlot whose value is recorded as moreUses$cost and cleared on invalidate.
     */
    @Shadow
    @Final
    private DataSlot f_39002_;

    @Shadow
    public int f_39000_;

    /**
     * True only after a valid snapshot and until the next createResult or invalidate.
     */
    @Unique
    private boolean moreUses$guarded;

    /**
     * Snapshots stay empty until a valid result is recorded.
     */
    @Unique
    private ItemStack moreUses$left = ItemStack.f_41583_;

    @Unique
    private ItemStack moreUses$book = ItemStack.f_41583_;

    @Unique
    private ItemStack moreUses$result = ItemStack.f_41583_;

    /**
     * Zero means no usable snapshot; canTakeFurnaceResult rejects a cost of 0.
     */
    @Unique
    private int moreUses$cost;

    protected AnvilMenuMixin(MenuType<?> menuType, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(menuType, containerId, inventory, access);
    }

    @Unique
    private boolean moreUses$isFurnaceBook() {
        // Both slot checks must pass before the right stack's enchantments are read.
        ItemStack left = f_39769_.m_8020_(0);
        ItemStack right = f_39769_.m_8020_(1);
        if (!left.m_150930_(Items.f_41962_) || !right.m_150930_(Items.f_42690_)) {
            return false;
        }

        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(right);
        // Either of the two listed enchantments is enough to count as a match.
        return enchantments.containsKey(Enchantments.f_44984_)
                || enchantments.containsKey(Enchantments.f_44986_);
    }

    @Unique
    private void moreUses$invalidate() {
        // Clear the whole cost snapshot, not only the result item.
        f_39768_.m_6836_(0, ItemStack.f_41583_);
        // Also clears the cost value and f_39000_.
        f_39002_.m_6422_(0);
        f_39000_ = 0;
        moreUses$guarded = false;
        moreUses$left = moreUses$book = moreUses$result = ItemStack.f_41583_;
    }

    /**
     * HEAD runs on every recompute, so a recorded snapshot never survives a change of inputs.
     */
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void moreUses$singleInput(CallbackInfo callback) {
        moreUses$guarded = false;
        // Example: two books in the right slot give count 2, so the result is cleared. The cancel
        // then stops vanilla's createResult from running at all.
        if (moreUses$isFurnaceBook()
                && (f_39769_.m_8020_(0).m_41613_() != 1 || f_39769_.m_8020_(1).m_41613_() != 1)) {
            // Only a single item and a single book may be combined.
            moreUses$invalidate();
            // Pushes the cleared result and cost to the menu.
            m_38946_();
            callback.cancel();
        }
    }

    /** Snapshots a valid furnace-book result, or clears an invalid one. */
    @Inject(method = "createResult", at = @At("RETURN"))
    private void moreUses$recordResult(CallbackInfo callback) {
        // For other inputs nothing is recorded; guarded was already reset at HEAD.
        if (!moreUses$isFurnaceBook()) {
            return;
        }

        ItemStack result = f_39768_.m_8020_(0);
        // Rechecked after vanilla runs, since vanilla may have changed the inputs.
        boolean singleInputs = f_39769_.m_8020_(0).m_41613_() == 1
                && f_39769_.m_8020_(1).m_41613_() == 1;
        // A result other than empty, or a single stack of the left item, is cleared.
        if (!singleInputs || !(result.m_41619_()
                || result.m_150930_(Items.f_41962_) && result.m_41613_() == 1)) {
            moreUses$invalidate();
            m_38946_();
            return;
        }

        // An empty result or a cost of 0 records nothing. guarded stays false, so the pair cannot
        // be taken.
        if (!result.m_41619_() && f_39002_.m_6501_() > 0) {
            moreUses$guarded = true;
            moreUses$left = f_39769_.m_8020_(0).m_41777_();
            moreUses$book = f_39769_.m_8020_(1).m_41777_();
            moreUses$result = result.m_41777_();
            moreUses$cost = f_39002_.m_6501_();
        }
    }

    @Override
    public boolean moreUses$canTakeFurnaceResult(Player player) {
        // Only unrelated anvil uses with no snapshot are let through without checks.
        if (!moreUses$guarded && !moreUses$isFurnaceBook()) {
            return true;
        }

        // Each slot must pass m_41728_ against its copy and the cost must be unchanged. Example:
        // at cost 5, a player with f_36078_ of 3 is refused unless m_150110_().f_35937_ is set.
        return moreUses$guarded
                && f_39769_.m_8020_(0).m_41613_() == 1
                && f_39769_.m_8020_(1).m_41613_() == 1
                && ItemStack.m_41728_(f_39769_.m_8020_(0), moreUses$left)
                && ItemStack.m_41728_(f_39769_.m_8020_(1), moreUses$book)
                && ItemStack.m_41728_(f_39768_.m_8020_(0), moreUses$result)
                && f_39002_.m_6501_() == moreUses$cost
                && moreUses$cost > 0
                && (player.m_150110_().f_35937_ || player.f_36078_ >= moreUses$cost);
    }

    /**
     * Only ever forces false; in every other case vanilla's mayPickup still decides.
     */
    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    private void moreUses$validatePickup(Player player, boolean hasStack, CallbackInfoReturnable<Boolean> callback) {
        if (!moreUses$canTakeFurnaceResult(player)) {
            callback.setReturnValue(false);
        }
    }
}
