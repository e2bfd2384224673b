/*
 * Mod entry point: Forge builds this class from its @Mod annotation, and the constructor attaches
 * the enchantment and loot-modifier deferred registers to the mod event bus and sets up
 * networking.
 */
package com.seldemex.moreenchantmentuses;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.loot.ModLootModifiers;
import com.seldemex.moreenchantmentuses.network.ModNetwork;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(MoreEnchantmentUses.MOD_ID)
public final class MoreEnchantmentUses {
    /**
     * Namespace under which ModEnchantments.REGISTER files every enchantment id.
     */
    public static final String MOD_ID = "more_enchantment_uses";

    public MoreEnchantmentUses(FMLJavaModLoadingContext context) {
        ModEnchantments.REGISTER.register(context.getModEventBus());
        ModNetwork.register();
        ModLootModifiers.REGISTER.register(context.getModEventBus());
    }
}
