package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

/** Stand-in for Minecraft's Enchantments: the ones the mod names, kept out of the registry. */
public final class Enchantments {
    /**
     * These three enchant nothing here, unlike Minecraft's.
     */
    public static final Enchantment f_44984_ = of(null);
    public static final Enchantment f_44986_ = of(null);
    public static final Enchantment f_44967_ = of(null);
    public static final Enchantment f_44959_ = of(EnchantmentCategory.CROSSBOW);
    private Enchantments() {}
    private static Enchantment of(EnchantmentCategory category) { return new Enchantment(Enchantment.Rarity.COMMON, category, new EquipmentSlot[0]); }
}
