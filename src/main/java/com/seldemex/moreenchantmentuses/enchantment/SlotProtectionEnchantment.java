/*
 * One-slot enchantment whose category, slot and the value returned by m_6586_ are fixed per
 * instance, with level-based values from the two other overrides.
 */
package com.seldemex.moreenchantmentuses.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public final class SlotProtectionEnchantment extends Enchantment {
    private final int maxLevel;

    public SlotProtectionEnchantment(EnchantmentCategory category, EquipmentSlot slot, int maxLevel) {
        super(Rarity.UNCOMMON, category, new EquipmentSlot[] { slot });
        this.maxLevel = maxLevel;
    }

    @Override
    public int m_6586_() {
        return this.maxLevel;
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 5, level 2 gives 15 and level 3 gives 25; m_6175_ adds 30 to each of
        // these.
        return 5 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 30;
    }
}
