/*
 * Marks a fired firework rocket in its persistent data when the weapon is a crossbow with Firework
 * Boost. Other projectiles and weapons are left unmarked.
 */
package com.seldemex.moreenchantmentuses.mechanics;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Tags firework rockets fired from crossbows that carry Firework Boost. */
public final class FireworkBoost {
    /**
     * Key of the boolean flag in the entity's persistent data; readers must use this same string.
     */
    public static final String TAG = "more_enchantment_uses:firework_boost";

    private FireworkBoost() {
    }

    public static void mark(Entity projectile, ItemStack weapon) {
        // All three checks must pass: a firework rocket, a CrossbowItem weapon, and a Firework
        // Boost level above 0.
        if (projectile instanceof FireworkRocketEntity
                && weapon.m_41720_() instanceof CrossbowItem
                && EnchantmentHelper.m_44843_(ModEnchantments.FIREWORK_BOOST.get(), weapon) > 0) {
            projectile.getPersistentData().m_128379_(TAG, true);
        }
    }
}
