/*
 * Checks where the mod's enchantments may go: what the enchanting table offers at given powers,
 * which items ToolEligibility.isMeleeTool accepts, and whether the anvil adds Firework Boost to a
 * crossbow. Items are built with damage and enchantable settings, and table answers are read as
 * levels, with 0 meaning not offered.
 */
package com.seldemex.moreenchantmentuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.seldemex.moreenchantmentuses.enchantment.ModEnchantments;
import com.seldemex.moreenchantmentuses.enchantment.ToolEligibility;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

class EligibilityTest extends ModTest {
    @Test
    void tableOffersExplosionInterruptToShearsButNotToABow() {
        // At power 20 the shears get exactly one offer, Explosion Interrupt at level 1, while the
        // ranged weapon gets an empty map.
        assertEquals(Map.of(ModEnchantments.EXPLOSION_INTERRUPT.get(), 1), EnchantmentHelper.getAvailableEnchantmentResults(20, new ItemStack(new ShearsItem())));
        assertEquals(Map.of(), EnchantmentHelper.getAvailableEnchantmentResults(20, new ItemStack(new ProjectileWeaponItem().enchantable(1))));
    }

    @Test
    void meleeToolsStrikeOrDigButRangedWeaponsAndWearablesDoNot() {
        for (Item item : List.of(new CrossbowItem(), new TridentItem(), new ArmorItem(EquipmentSlot.CHEST), new ElytraItem(), new ShieldItem())) {
            // Each of these gets damage(8), so durability alone does not make an item a melee
            // tool; the class name labels a failing case.
            assertFalse(ToolEligibility.isMeleeTool(item.damage(8)), item.getClass().getSimpleName());
        }
        // An item with no durability, tier or tool action is rejected.
        assertFalse(ToolEligibility.isMeleeTool(new Item()));
        // digger answers true only for PICKAXE_DIG, and that alone is enough to count.
        Item digger = new Item() {
            @Override
            public boolean canPerformAction(ItemStack stack, ToolAction action) {
                return action == ToolActions.PICKAXE_DIG;
            }
        };
        // A bare Item with damage(3) passes, unlike the kinds above with damage(8).
        for (Item item : List.of(new TieredItem(), new ShearsItem(), digger, new Item().damage(3))) {
            assertTrue(ToolEligibility.isMeleeTool(item));
        }
    }

    @Test
    void levelsFollowTheCostWindows() {
        ItemStack chest = new ItemStack(new ArmorItem(EquipmentSlot.CHEST).enchantable(9));
        ItemStack legs = new ItemStack(new ArmorItem(EquipmentSlot.LEGS).enchantable(9));
        ItemStack shears = new ItemStack(new ShearsItem());
        Enchantment poison = ModEnchantments.POISON_PROTECTION.get();
        Enchantment wither = ModEnchantments.WITHER_PROTECTION.get();
        Enchantment interrupt = ModEnchantments.EXPLOSION_INTERRUPT.get();
        // Poison gives nothing at power 4, level 1 at 10, and level 2 at 20 and 45, then nothing
        // at 46. Wither already gives level 1 at 5 and level 3 from 30 to 55. Interrupt on shears
        // runs from 10 to 50.
        assertEquals(List.of(0, 1, 2, 2, 0), offered(chest, poison, 4, 10, 20, 45, 46));
        assertEquals(List.of(1, 2, 3, 3, 0), offered(legs, wither, 5, 20, 30, 55, 56));
        assertEquals(List.of(0, 1, 1, 0), offered(shears, interrupt, 9, 10, 50, 51));
    }

    private static List<Integer> offered(ItemStack stack, Enchantment enchantment, int... powers) {
        // getOrDefault turns a missing enchantment into 0, so "not offered" reads the same as
        // level 0.
        return java.util.Arrays.stream(powers).mapToObj(power -> EnchantmentHelper.getAvailableEnchantmentResults(power, stack).getOrDefault(enchantment, 0)).toList();
    }

    @Test
    void fireworkBoostTakesNoCrossbowThatHasF44959() {
        assertTrue(fireworkBoostBookOn(new ItemStack(new CrossbowItem())));
        // A crossbow that already carries f_44959_ gets no Firework Boost from the book.
        assertFalse(fireworkBoostBookOn(enchanted(new CrossbowItem(), Enchantments.f_44959_, 1)));
    }

    private static boolean fireworkBoostBookOn(ItemStack crossbow) {
        AnvilMenu anvil = new AnvilMenu(0, new Inventory());
        anvil.setInput(0, crossbow);
        anvil.setInput(1, enchanted(Items.f_42690_, ModEnchantments.FIREWORK_BOOST.get(), 1));
        // Reading the level on the result holds whether the anvil gives an empty stack or a
        // crossbow without the boost.
        return EnchantmentHelper.m_44843_(ModEnchantments.FIREWORK_BOOST.get(), anvil.getResult()) > 0;
    }
}
