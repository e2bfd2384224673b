/*
 * Exposes the FurnaceEnchantments object that FurnaceEnchantments.of reaches by casting a furnace
 * to this type.
 */
package com.seldemex.moreenchantmentuses.furnace;

public interface EnchantedFurnace {
    FurnaceEnchantments moreUses$furnaceEnchantments();
}
