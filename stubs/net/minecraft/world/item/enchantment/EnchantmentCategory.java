package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;

/** Stand-in for Minecraft's EnchantmentCategory, with Forge's create: which items a category takes. */
public final class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR_CHEST = create("ARMOR_CHEST", item -> item instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.CHEST);
    public static final EnchantmentCategory ARMOR_LEGS = create("ARMOR_LEGS", item -> item instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.LEGS);
    public static final EnchantmentCategory CROSSBOW = create("CROSSBOW", item -> item instanceof CrossbowItem);
    private final Predicate<Item> predicate;
    private EnchantmentCategory(Predicate<Item> predicate) { this.predicate = predicate; }
    /**
     * The name is ignored here, unlike Forge, which adds an enum constant under that name.
     */
    public static EnchantmentCategory create(String name, Predicate<Item> predicate) { return new EnchantmentCategory(predicate); }
    public boolean canEnchant(Item item) { return predicate.test(item); }
}
