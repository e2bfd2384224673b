package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Enchantment: a category, cost windows, a maximum level and compatibility. */
public class Enchantment {
    private final EnchantmentCategory category;
    /**
     * Rarity and slots are dropped here, unlike Minecraft, which keeps them.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) { this.category = category; }
    public int m_6183_(int level) { return 1 + level * 10; }
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    public int m_6586_() { return 1; }
    protected boolean m_5975_(Enchantment other) { return this != other; }
    public final boolean isCompatibleWith(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }
    public boolean canEnchant(ItemStack stack) { return category != null && category.canEnchant(stack.m_41720_()); }

    public enum Rarity {
        COMMON, UNCOMMON, RARE, VERY_RARE
    }
}
