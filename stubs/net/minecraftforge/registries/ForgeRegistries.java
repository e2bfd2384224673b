package net.minecraftforge.registries;

import java.util.List;

import com.mojang.serialization.Codec;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/** Stand-in for Forge's ForgeRegistries. */
public final class ForgeRegistries {
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>();
    private ForgeRegistries() {}

    /** The registries that are posted a RegisterEvent at loading. */
    public static List<ForgeRegistry<?>> all() { return List.of(ENCHANTMENTS, Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS); }

    /** Forge names this registry by a key; here the key is the registry itself. */
    public static final class Keys {
        public static final ForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new ForgeRegistry<>();
        private Keys() {}
    }
}
