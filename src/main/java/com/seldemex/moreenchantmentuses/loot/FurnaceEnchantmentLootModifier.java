/*
 * Global loot modifier that, when the loot context holds a furnace entity passing
 * FurnaceEnchantments.isVanillaFurnace, passes every dropped stack to that furnace's enchantment
 * state through applyToDrop. The stacks are changed in place and the same list is returned, so no
 * entries are added or removed. Any other context returns the loot untouched.
 */
package com.seldemex.moreenchantmentuses.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.seldemex.moreenchantmentuses.furnace.FurnaceEnchantments;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

/** Applies only to vanilla furnace block entities. */
public final class FurnaceEnchantmentLootModifier extends LootModifier {
    /**
     * Built from codecStart alone, so the loot conditions are the only serialized field and a data
     * file needs nothing else.
     */
    public static final Codec<FurnaceEnchantmentLootModifier> CODEC = RecordCodecBuilder.create(instance ->
            codecStart(instance).apply(instance, FurnaceEnchantmentLootModifier::new));

    public FurnaceEnchantmentLootModifier(LootItemCondition[] conditions) {
        super(conditions);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // If the parameter is not a furnace entity, the pattern fails and the loot is returned as
        // it came.
        if (context.m_78953_(LootContextParams.f_81462_) instanceof AbstractFurnaceBlockEntity furnace
                && FurnaceEnchantments.isVanillaFurnace(furnace)) {
            // Each stack goes through applyToDrop one at a time; an empty list makes no calls.
            loot.forEach(stack -> FurnaceEnchantments.of(furnace).applyToDrop(stack));
        }
        return loot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        // Must be the same codec that ModLootModifiers registers, or loading and saving would
        // disagree.
        return CODEC;
    }
}
