package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.common.ToolAction;

/** Stand-in for Minecraft's ItemStack. */
public final class ItemStack {
    private static final Item AIR = new Item();
    public static final ItemStack f_41583_ = new ItemStack(AIR, 0);
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return m_41619_() ? AIR : item; }
    public boolean m_41619_() { return item == AIR || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    public Map<Enchantment, Integer> enchantments() { return enchantments; }
    public ItemStack m_41777_() { ItemStack copy = new ItemStack(item, count); copy.enchantments.putAll(enchantments); return copy; }
    public boolean canPerformAction(ToolAction action) { return m_41720_().canPerformAction(this, action); }
    public Map<Attribute, Double> m_41638_(EquipmentSlot slot) { return m_41720_().getDefaultAttributeModifiers(slot); }

    public static boolean m_150942_(ItemStack first, ItemStack second) {
        // Compares only the item and the enchantments here, unlike Minecraft, which compares the
        // whole tag.
        return first.m_41720_() == second.m_41720_() && first.enchantments.equals(second.enchantments);
    }

    public static boolean m_41728_(ItemStack first, ItemStack second) { return first.m_41613_() == second.m_41613_() && m_150942_(first, second); }
}
