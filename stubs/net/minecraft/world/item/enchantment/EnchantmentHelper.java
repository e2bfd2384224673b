package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Stand-in for Minecraft's EnchantmentHelper. */
public final class EnchantmentHelper {
    private EnchantmentHelper() {}
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.enchantments().getOrDefault(enchantment, 0); }
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments()); }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments().clear();
        stack.enchantments().putAll(enchantments);
    }

    /**
     * What the table offers at a power: for an item with an enchantment value, each registered
     * enchantment that takes it, at the highest level whose cost window holds the power.
     */
    public static Map<Enchantment, Integer> getAvailableEnchantmentResults(int power, ItemStack stack) {
        Map<Enchantment, Integer> offers = new LinkedHashMap<>();
        if (stack.m_41720_().getEnchantmentValue() <= 0) return offers;
        for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS.getValues()) {
            // Treasure and undiscoverable enchantments are offered here too; Minecraft's table
            // leaves them out.
            if (!enchantment.canEnchant(stack)) continue;
            for (int level = enchantment.m_6586_(); level >= 1; level--) {
                if (power >= enchantment.m_6183_(level) && power <= enchantment.m_6175_(level)) { offers.put(enchantment, level); break; }
            }
        }

        return offers;
    }
}
