/*
 * Reads one enchantment's level from the stack in the given slot. The result is 0 unless that
 * stack is an ArmorItem whose m_40402_ equals the slot. For example, a sword in a hand slot yields
 * 0 even when enchanted.
 */
package com.seldemex.moreenchantmentuses.mechanics;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Reads enchantment levels only from armor worn in its own equipment slot. */
public final class EquipmentChecks {
    private EquipmentChecks() {
    }

    public static int level(LivingEntity entity, EquipmentSlot slot, Enchantment enchantment) {
        ItemStack stack = entity.m_6844_(slot);
        return stack.m_41720_() instanceof ArmorItem armor
                && armor.m_40402_() == slot
                ? EnchantmentHelper.m_44843_(enchantment, stack)
                : 0;
    }
}
