/*
 * Checks the state after loading. The enchantment registry must hold exactly the mod's four
 * enchantments with their maximum levels. The loot modifier codec must sit under
 * furnace_enchantments, and a plain FurnaceBlockEntity must be an EnchantedFurnace.
 */
package com.seldemex.moreenchantmentuses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.seldemex.moreenchantmentuses.furnace.EnchantedFurnace;
import com.seldemex.moreenchantmentuses.loot.FurnaceEnchantmentLootModifier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest extends ModTest {
    @Test
    void registersEnchantmentsAndCodecAndAppliesMixins() {
        // LinkedHashMap keeps registry order for failure messages, but Map.equals ignores order,
        // so the check is on content alone and any extra entry fails it.
        Map<String, Integer> maximumLevels = new LinkedHashMap<>();
        ForgeRegistries.ENCHANTMENTS.getEntries().forEach((id, enchantment) -> maximumLevels.put(id.toString(), enchantment.m_6586_()));
        assertEquals(Map.of("more_enchantment_uses:explosion_interrupt", 1, "more_enchantment_uses:firework_boost", 1,
                "more_enchantment_uses:poison_protection", 2, "more_enchantment_uses:wither_protection", 3), maximumLevels);
        // assertSame demands the very CODEC instance, not merely an equal one.
        assertSame(FurnaceEnchantmentLootModifier.CODEC, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                .getValue(new ResourceLocation(MoreEnchantmentUses.MOD_ID, "furnace_enchantments")));
        // The vanilla class constructed directly is already an EnchantedFurnace, so the interface
        // comes from FurnaceBlockEntity itself rather than from a subclass.
        assertInstanceOf(EnchantedFurnace.class, new FurnaceBlockEntity(new BlockPos(0, 0, 0), Blocks.f_50094_.defaultBlockState()));
    }
}
