/*
 * Decides which items count for the mod's melee-tool enchantment category. It applies explicit
 * type exclusions first, then class-based matches, then a fallback probe of tool actions and
 * mainhand attributes on a stack made from the item.
 */
package com.seldemex.moreenchantmentuses.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BrushItem;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.common.ToolActions;

public final class ToolEligibility {
    private ToolEligibility() {}

    /**
     * Any excluded type returns false before the other checks, so a bow is rejected even if its
     * stack supports tool actions, while an axe passes as a TieredItem without reaching the stack
     * probe.
     */
    public static boolean isMeleeTool(Item item) {
        return !(item instanceof ProjectileWeaponItem)
            && !(item instanceof TridentItem)
            && !(item instanceof ArmorItem)
            && !(item instanceof ElytraItem)
            && !(item instanceof ShieldItem)
            && (
                item instanceof TieredItem
                    || item instanceof ShearsItem
                    || item instanceof BrushItem
                    || item instanceof FishingRodItem
                    || item instanceof FlintAndSteelItem
                    || hasAnyToolBehavior(item.m_7968_())
            );
    }

    /**
     * Only the stack from item.m_7968_() is probed, since the predicate receives an Item. It
     * returns true as soon as any listed Forge dig or sweep action is supported, or the mainhand
     * attribute map holds Attributes.f_22281_.
     */
    private static boolean hasAnyToolBehavior(ItemStack stack) {
        return stack.canPerformAction(ToolActions.PICKAXE_DIG)
            || stack.canPerformAction(ToolActions.AXE_DIG)
            || stack.canPerformAction(ToolActions.SHOVEL_DIG)
            || stack.canPerformAction(ToolActions.HOE_DIG)
            || stack.canPerformAction(ToolActions.SHEARS_DIG)
            || stack.canPerformAction(ToolActions.SWORD_SWEEP)
            || stack.m_41638_(EquipmentSlot.MAINHAND).containsKey(Attributes.f_22281_);
    }
}
