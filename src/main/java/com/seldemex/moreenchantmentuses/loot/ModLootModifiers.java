/*
 * Holds the deferred registry of global loot modifier codecs under the mod's ID and registers the
 * furnace modifier's codec in it. As with any Forge DeferredRegister, REGISTER does nothing until
 * it is attached to the mod event bus.
 */
package com.seldemex.moreenchantmentuses.loot;

import com.mojang.serialization.Codec;
import com.seldemex.moreenchantmentuses.MoreEnchantmentUses;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> REGISTER =
            DeferredRegister.create(
                    ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS,
                    MoreEnchantmentUses.MOD_ID
            );

    /**
     * Data-pack loot modifier files refer to this codec by "furnace_enchantments" together with
     * the mod ID.
     */
    public static final RegistryObject<Codec<FurnaceEnchantmentLootModifier>> FURNACE_ENCHANTMENTS =
            REGISTER.register(
                    "furnace_enchantments",
                    () -> FurnaceEnchantmentLootModifier.CODEC
            );

    /**
     * Static holder only; never instantiated.
     */
    private ModLootModifiers() {
    }
}
