/*
 * Declares the mod's custom enchantment category and registers four enchantments under the mod id
 * through a Forge DeferredRegister, which MoreEnchantmentUses attaches to the mod event bus. The
 * suppliers run later, during registration, not at class load.
 */
package com.seldemex.moreenchantmentuses.enchantment;

import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEnchantments {
    /**
     * Items qualify exactly when ToolEligibility.isMeleeTool returns true.
     */
    public static final EnchantmentCategory MELEE_TOOLS = EnchantmentCategory.create(
        "MORE_ENCHANTMENT_USES_MELEE_TOOLS",
        ToolEligibility::isMeleeTool
    );
    public static final DeferredRegister<Enchantment> REGISTER = DeferredRegister.create(
        ForgeRegistries.ENCHANTMENTS,
        MoreEnchantmentUses.MOD_ID
    );

    /**
     * Each entry's id becomes the mod id plus this path, for example
     * more_enchantment_uses:explosion_interrupt.
     */
    public static final RegistryObject<Enchantment> EXPLOSION_INTERRUPT = REGISTER.register(
        "explosion_interrupt",
        ExplosionInterruptEnchantment::new
    );
    public static final RegistryObject<Enchantment> FIREWORK_BOOST = REGISTER.register(
        "firework_boost",
        FireworkBoostEnchantment::new
    );
    /**
     * Chest-slot instance capped at 2 through its constructor; the leggings instance below uses 3.
     */
    public static final RegistryObject<Enchantment> POISON_PROTECTION = REGISTER.register(
        "poison_protection",
        () -> new SlotProtectionEnchantment(EnchantmentCategory.ARMOR_CHEST, EquipmentSlot.CHEST, 2)
    );
    public static final RegistryObject<Enchantment> WITHER_PROTECTION = REGISTER.register(
        "wither_protection",
        () -> new SlotProtectionEnchantment(EnchantmentCategory.ARMOR_LEGS, EquipmentSlot.LEGS, 3)
    );

    private ModEnchantments() {}
}
