/*
 * Mainhand enchantment limited to the items ToolEligibility.isMeleeTool accepts through
 * ModEnchantments.MELEE_TOOLS; both overrides return constants, 10 and 50, for every level.
 */
package com.seldemex.moreenchantmentuses.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public final class ExplosionInterruptEnchantment extends Enchantment {
    public ExplosionInterruptEnchantment() {
        super(Rarity.UNCOMMON, ModEnchantments.MELEE_TOOLS, new EquipmentSlot[] { EquipmentSlot.MAINHAND });
    }

    @Override
    public int m_6183_(int level) {
        return 10;
    }

    @Override
    public int m_6175_(int level) {
        return 50;
    }
}
