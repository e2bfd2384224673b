package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ToolAction;

/**
 * Stand-in for Minecraft's Item, with Forge's additions the mod calls. An item's enchantment value,
 * burn time and attack damage are 0 unless set.
 */
public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private int enchantmentValue;
    private int burnTime;
    private double attackDamage;
    public Item enchantable(int value) { enchantmentValue = value; return this; }
    public Item fuel(int ticks) { burnTime = ticks; return this; }
    public Item damage(double attack) { attackDamage = attack; return this; }
    public int getEnchantmentValue() { return enchantmentValue; }
    /**
     * Gives 0 when unset here, unlike Forge, whose default of -1 defers to the vanilla fuel table.
     */
    public int getBurnTime(ItemStack stack, RecipeType<?> type) { return burnTime; }
    public boolean canPerformAction(ItemStack stack, ToolAction action) { return false; }

    public Map<Attribute, Double> getDefaultAttributeModifiers(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND && attackDamage > 0 ? Map.of(Attributes.f_22281_, attackDamage) : Map.of();
    }

    public ItemStack m_7968_() { return new ItemStack(this); }
}
