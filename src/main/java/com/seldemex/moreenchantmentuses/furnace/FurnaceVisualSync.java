/*
 * Carries only the two enchantment levels from server to client inside the furnace's update tag.
 * updateTag writes them under KEY, and accept reads them back through setEnchantmentLevels, which
 * clamps them to the same ranges as NBT loading.
 */
package com.seldemex.moreenchantmentuses.furnace;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;

/** Rendering-only sync. The server never sends cooking/fuel remainder state. */
public final class FurnaceVisualSync {
    public static final String KEY = "more_enchantment_uses:visual";

    private FurnaceVisualSync() {}

    /**
     * Adds to the given tag and returns that same tag.
     */
    public static CompoundTag updateTag(FurnaceBlockEntity furnace, CompoundTag tag) {
        FurnaceEnchantments state = FurnaceEnchantments.of(furnace);
        CompoundTag visual = new CompoundTag();
        visual.m_128405_("Efficiency", state.efficiency());
        visual.m_128405_("Unbreaking", state.unbreaking());
        tag.m_128365_(KEY, visual);
        return tag;
    }

    /** Applies only the enchantment levels. */
    public static boolean accept(FurnaceBlockEntity furnace, CompoundTag tag) {
        // A missing or non-compound entry returns false and leaves the levels untouched.
        if (!tag.m_128425_(KEY, Tag.TAG_COMPOUND)) return false;
        CompoundTag visual = tag.m_128469_(KEY);
        FurnaceEnchantments.of(furnace).setEnchantmentLevels(visual.m_128451_("Efficiency"), visual.m_128451_("Unbreaking"));
        return true;
    }
}
