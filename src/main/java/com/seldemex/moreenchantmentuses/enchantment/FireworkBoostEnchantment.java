/*
 * Mainhand crossbow enchantment with fixed values 10 and 50 from its two level overrides, which
 * also refuses to combine with one vanilla enchantment.
 */
package com.seldemex.moreenchantmentuses.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public final class FireworkBoostEnchantment extends Enchantment {
    public FireworkBoostEnchantment() {
        super(Rarity.UNCOMMON, EnchantmentCategory.CROSSBOW, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6183_(int level) {
        return 10;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }

    @Override
    protected boolean m_5975_(Enchantment other) {
        // Both the superclass rule and the exclusion of Enchantments.f_44959_ must pass.
        return super.m_5975_(other) && other != Enchantments.f_44959_;
    }
}
