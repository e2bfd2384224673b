/*
 * Holds one furnace's Efficiency (0–5) and Unbreaking (0–3) levels plus the sub-tick remainders
 * they create: cook progress in tenths and fuel time in fifths. Levels enter from the placed item
 * (fromItem), from saved NBT (load) or from a client sync (setEnchantmentLevels), and leave
 * through applyToDrop and save. newFuelDuration stretches each fuel item by (5 + Unbreaking) / 5,
 * carrying the leftover fifth into the next item. The package-private fields hold FurnaceCooking's
 * per-tick work.
 */
package com.seldemex.moreenchantmentuses.furnace;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

/**
 * Server-authoritative per-furnace enchantment state. Sync to clients is
 * outside this class: {@link FurnaceVisualSync} publishes only the levels,
 * so cooking/fuel remainder never enter the client packet.
 */
public final class FurnaceEnchantments {
    /** NBT key carrying all non-replicating furnace enchantment state. */
    public static final String NBT_KEY = "more_enchantment_uses:furnace";
    private int efficiency;
    private int unbreaking;
    /**
     * Kept within 0–9 by setCookFractionTenths and load.
     */
    private int cookFractionTenths;
    /**
     * Always 0–4, as the remainder of a division by 5.
     */
    private int fuelRemainderFifths;

    // Per-tick retiming state used by FurnaceCooking.
    boolean advanced;
    boolean completed;
    int carryTenths;
    /**
     * These three previous values are the beginTick snapshot that finishTick compares with to
     * decide whether to mark the furnace changed.
     */
    int previousLitTime;
    int previousProgress;
    int previousFraction;

    public int efficiency() {
        return this.efficiency;
    }

    public int unbreaking() {
        return this.unbreaking;
    }

    public int cookFractionTenths() {
        return this.cookFractionTenths;
    }

    /**
     * Gates save, applyToDrop and finishTick; a furnace with only Unbreaking still counts.
     */
    public boolean enchanted() {
        return this.efficiency > 0 || this.unbreaking > 0;
    }

    /** Identifies exactly the plain furnace block; other furnaces keep their base timings. */
    public static boolean isVanillaFurnace(AbstractFurnaceBlockEntity furnace) {
        return furnace.m_58900_().m_60713_(Blocks.f_50094_);
    }

    public static FurnaceEnchantments of(AbstractFurnaceBlockEntity furnace) {
        // The cast fails with ClassCastException for a furnace that does not implement
        // EnchantedFurnace.
        return ((EnchantedFurnace) furnace).moreUses$furnaceEnchantments();
    }

    public void setEnchantmentLevels(int efficiency, int unbreaking) {
        // Levels sent to the client are clamped the same way as those read from NBT.
        this.efficiency = Mth.m_14045_(efficiency, 0, 5); this.unbreaking = Mth.m_14045_(unbreaking, 0, 3);
    }

    /**
     * Only the f_41962_ item is read; any other stack leaves the levels as they were. Levels are
     * clamped, so Efficiency 7 becomes 5.
     */
    public void fromItem(ItemStack stack) {
        if (!stack.m_150930_(Items.f_41962_)) return;
        this.efficiency = Mth.m_14045_(EnchantmentHelper.m_44843_(Enchantments.f_44984_, stack), 0, 5);
        this.unbreaking = Mth.m_14045_(EnchantmentHelper.m_44843_(Enchantments.f_44986_, stack), 0, 3);
    }

    /**
     * Merges onto the stack's existing enchantments, overwriting only the levels this furnace
     * holds above 0.
     */
    public void applyToDrop(ItemStack stack) {
        if (!stack.m_150930_(Items.f_41962_) || !enchanted()) return;
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(stack);
        if (this.efficiency > 0) enchantments.put(Enchantments.f_44984_, this.efficiency);
        if (this.unbreaking > 0) enchantments.put(Enchantments.f_44986_, this.unbreaking);
        EnchantmentHelper.m_44865_(enchantments, stack);
    }

    /**
     * Out-of-range values saturate: 12 becomes 9 and -1 becomes 0.
     */
    public void setCookFractionTenths(int value) { this.cookFractionTenths = Mth.m_14045_(value, 0, 9); }

    public int newFuelDuration(int vanillaDuration) {
        if (this.unbreaking == 0 || vanillaDuration <= 0) return vanillaDuration;
        // Example: Unbreaking 1 on a 3-tick fuel gives 18 fifths, so 3 ticks and remainder 3; the
        // next 3-tick fuel gives 21 fifths, so 4 ticks and remainder 1. The long product avoids
        // overflow, and the result is capped at Integer.MAX_VALUE.
        long fifths = (long) vanillaDuration * (5 + this.unbreaking) + this.fuelRemainderFifths;
        this.fuelRemainderFifths = (int) (fifths % 5);
        return (int) Math.min(Integer.MAX_VALUE, fifths / 5);
    }

    public void save(CompoundTag root, int litDuration) {
        // An unenchanted furnace writes no section at all.
        if (!enchanted()) return;
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Efficiency", this.efficiency); tag.m_128405_("Unbreaking", this.unbreaking);
        tag.m_128405_("CookFractionTenths", this.cookFractionTenths);
        // The vanilla lit duration remains the fallback if this save section is missing.
        tag.m_128405_("FuelRemainderFifths", this.fuelRemainderFifths);
        tag.m_128405_("FuelTotal", litDuration);
        root.m_128365_(NBT_KEY, tag);
    }

    public int load(CompoundTag root, int vanillaLitDuration) {
        CompoundTag tag = root.m_128469_(NBT_KEY);
        this.efficiency = Mth.m_14045_(tag.m_128451_("Efficiency"), 0, 5);
        this.unbreaking = Mth.m_14045_(tag.m_128451_("Unbreaking"), 0, 3);
        // The fraction is kept only with Efficiency, since only advance with Efficiency uses it;
        // the per-tick flags are reset so nothing from before the load is spent.
        this.cookFractionTenths = this.efficiency > 0 ? Mth.m_14045_(tag.m_128451_("CookFractionTenths"), 0, 9) : 0;
        this.fuelRemainderFifths = Mth.m_14045_(tag.m_128451_("FuelRemainderFifths"), 0, 4);
        this.advanced = this.completed = false; this.carryTenths = 0;
        // The saved FuelTotal, floored at 0, is returned only for an enchanted furnace that stored
        // it as an int; otherwise the caller keeps the vanilla value.
        return (enchanted() && tag.m_128425_("FuelTotal", Tag.TAG_INT))
                ? Math.max(0, tag.m_128451_("FuelTotal")) : vanillaLitDuration;
    }
}
