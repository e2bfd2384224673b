/*
 * Gives each test class a loaded mod before its tests run, plus two helpers the tests build on:
 * one makes a stack of an item carrying a single enchantment, the other advances a level tick by
 * tick.
 */
package com.seldemex.moreenchantmentuses;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod as the example does; helpers shared by the tests. */
abstract class ModTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(MoreEnchantmentUses.class);
    }

    static ItemStack enchanted(Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        // Level 0 skips enchanting, which gives a plain item to compare against.
        if (level > 0) EnchantmentHelper.m_44865_(Map.of(enchantment, level), stack);
        return stack;
    }

    static void ticks(Level level, int count) {
        for (int tick = 0; tick < count; tick++) level.tick();
    }
}
